/*
 * Handles the thumbs-down choice in the feedback sheet. It records a rate of 1, updates the stored
 * feedback counters, and switches the icons to the error colour and the filled thumbs-down image.
 * It then posts timed sheet changes on the activity's main handler. The remote config flag
 * written_review_enabled_negative chooses whether behavior2 or behavior3 is expanded around the
 * hiding of behavior1. LikeClickListener is the matching handler for a like, with a rate of 5.
 */
package app.bottomsheet;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.presentation.dialogs.FeedbackBottomSheetActivity;
import analytics.Analytics;
import app.remoteconfig.RemoteConfig;
import databinding.FeedbackBottomSheetBinding;
import app.storage.AppStorage;
import kotlin.jvm.internal.Intrinsics;
import utils.AppUtils;

public final class DislikeClickListener implements View.OnClickListener {
    public final FeedbackBottomSheetActivity activity;
    public final BottomSheetBehavior behavior2;
    public final BottomSheetBehavior behavior1;
    public final BottomSheetBehavior behavior3;

    /**
     * Argument order matters: the first sheet becomes behavior2 and the second becomes behavior1,
     * as in LikeClickListener and CollapseAfterReviewListener.
     */
    public DislikeClickListener(FeedbackBottomSheetActivity feedbackBottomSheetActivity, BottomSheetBehavior bottomSheetBehavior, BottomSheetBehavior bottomSheetBehavior2, BottomSheetBehavior bottomSheetBehavior3) {
        this.activity = feedbackBottomSheetActivity;
        this.behavior2 = bottomSheetBehavior;
        this.behavior1 = bottomSheetBehavior2;
        this.behavior3 = bottomSheetBehavior3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = FeedbackBottomSheetActivity.DEFAULT_RATE;
        FeedbackBottomSheetActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BottomSheetBehavior behavior2 = this.behavior2;
        Intrinsics.checkNotNullParameter(behavior2, "$behavior2");
        BottomSheetBehavior behavior1 = this.behavior1;
        Intrinsics.checkNotNullParameter(behavior1, "$behavior1");
        BottomSheetBehavior behavior3 = this.behavior3;
        Intrinsics.checkNotNullParameter(behavior3, "$behavior3");
        // Animations are cancelled before the icons change, and the delayed expand step below
        // cancels them again before it runs.
        activity.cancelAnimations();
        // Marks the prompt as answered; DismissRateClickListener is the listener here that sets it
        // back to false.
        activity.submitted = true;
        activity.feedback.setRate(1);
        kotlin.Lazy lazy = activity.preferences;
        ((AppStorage) lazy.getValue()).increment(1, "negative_feedback_count");
        SharedPreferences.Editor edit = ((AppStorage) lazy.getValue()).getPrefs().edit();
        Intrinsics.checkNotNull(edit);
        // apply() commits to memory at once and writes to disk asynchronously, so later reads in
        // this process already see the flag.
        edit.putBoolean("feedback_send", true);
        edit.apply();
        FeedbackBottomSheetBinding feedbackBottomSheetBinding = activity.binding;
        // binding must be assigned before any click can arrive; otherwise this throws
        // UninitializedPropertyAccessException.
        if (feedbackBottomSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ColorStateList valueOf = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(activity, R.color.colorError));
        androidx.core.widget.ImageViewCompat.setImageTintList(feedbackBottomSheetBinding.feedbackSheetThumbsDown, valueOf);
        FeedbackBottomSheetBinding feedbackBottomSheetBinding2 = activity.binding;
        if (feedbackBottomSheetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView appCompatImageView = feedbackBottomSheetBinding2.icon;
        appCompatImageView.setBackgroundResource(R.drawable.circle_red);
        appCompatImageView.setImageDrawable(AppUtils.getDrawable(activity, R.drawable.ic_thumbs_down_filled));
        // Example: with the flag true, behavior2 expands at 400 ms and behavior1 hides at 800 ms.
        // With the flag false, behavior1 hides at 400 ms and behavior3 expands at 800 ms. In both
        // cases the two steps are 400 ms apart.
        if (activity.getRemoteConfig().getBoolean("written_review_enabled_negative")) {
            Handler handler = activity.mainHandler;
            handler.postDelayed(() -> {
                activity.cancelAnimations();
                behavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
            }, 400L);
            handler.postDelayed(() -> behavior1.setState(BottomSheetBehavior.STATE_HIDDEN), 800L);
        } else {
            Handler handler2 = activity.mainHandler;
            handler2.postDelayed(() -> behavior1.setState(BottomSheetBehavior.STATE_HIDDEN), 400L);
            handler2.postDelayed(() -> behavior3.setState(BottomSheetBehavior.STATE_EXPANDED), 800L);
        }
        // The sheet changes are only posted at this point, so this event is logged before any
        // sheet moves.
        Analytics.getInstance().logEvent(null, "DIALOG_RATE_DISLIKE_CLICKED");
    }
}
