/*
 * Handles the thumbs-up choice in the feedback sheet. It records a rate of 5, switches the icons
 * to the success colour and the filled thumbs-up image, saves flags that mark positive feedback,
 * and then asks for a store review. When a ReviewInfo is stored, it launches the in-app review
 * flow and lets CollapseAfterReviewListener schedule the sheet transitions once that flow ends.
 * Without one, it opens the app's store page and schedules the transitions straight away. The
 * stored state it writes is the counterpart of what DislikeClickListener writes.
 */
package app.bottomsheet;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.presentation.dialogs.FeedbackBottomSheetActivity;
import analytics.Analytics;
import databinding.FeedbackBottomSheetBinding;
import app.storage.AppStorage;
import kotlin.jvm.internal.Intrinsics;
import utils.AppUtils;

public final class LikeClickListener implements View.OnClickListener {
    public final FeedbackBottomSheetActivity activity;
    public final BottomSheetBehavior behavior2;
    public final BottomSheetBehavior behavior1;
    public final BottomSheetBehavior behavior3;

    /**
     * Argument order matters: the first sheet becomes behavior2 and the second becomes behavior1,
     * the same order DislikeClickListener uses.
     */
    public LikeClickListener(FeedbackBottomSheetActivity feedbackBottomSheetActivity, BottomSheetBehavior bottomSheetBehavior, BottomSheetBehavior bottomSheetBehavior2, BottomSheetBehavior bottomSheetBehavior3) {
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
        activity.cancelAnimations();
        // Marks the prompt as answered; DismissRateClickListener is the listener here that sets it
        // back to false.
        activity.submitted = true;
        activity.feedback.setRate(5);
        FeedbackBottomSheetBinding feedbackBottomSheetBinding = activity.binding;
        if (feedbackBottomSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ColorStateList valueOf = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(activity, R.color.colorSuccess));
        androidx.core.widget.ImageViewCompat.setImageTintList(feedbackBottomSheetBinding.feedbackSheetThumbsUp, valueOf);
        FeedbackBottomSheetBinding feedbackBottomSheetBinding2 = activity.binding;
        if (feedbackBottomSheetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView appCompatImageView = feedbackBottomSheetBinding2.icon;
        appCompatImageView.setBackgroundResource(R.drawable.circle_green);
        appCompatImageView.setImageDrawable(AppUtils.getDrawable(activity, R.drawable.ic_thumbs_up_filled));
        SharedPreferences.Editor edit = ((AppStorage) activity.preferences.getValue()).getPrefs().edit();
        Intrinsics.checkNotNull(edit);
        edit.putBoolean("feedback_send", true);
        edit.putBoolean("positive_feedback_sent", true);
        // A like clears the running dislike tally. For example, after three dislikes the count is
        // 3, and this sets it back to 0.
        edit.putInt("negative_feedback_count", 0);
        edit.apply();
        // ReviewTaskListener stores a ReviewInfo in this field when its request succeeds. While
        // the field is null, the store page opens instead of the in-app flow.
        ReviewInfo reviewInfo = activity.reviewSession;
        if (reviewInfo == null) {
            String packageName = activity.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
            Uri parse = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                Uri parse2 = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                activity.startActivity(new Intent("android.intent.action.VIEW", parse2));
            }
            // On this path the transitions are scheduled right after the store intent starts,
            // without waiting for the user to come back.
            activity.scheduleSheetTransitions(behavior2, behavior1, behavior3);
        } else {
            ReviewManager reviewManager = activity.reviewManager;
            // manager must be initialised before a stored ReviewInfo can be used; otherwise this
            // throws UninitializedPropertyAccessException.
            if (reviewManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("manager");
                throw null;
            }
            Task task = reviewManager.launchReviewFlow(activity, reviewInfo);
            Intrinsics.checkNotNullExpressionValue(task, "launchReviewFlow(...)");
            // Here the transitions wait for the review flow to complete, whether it succeeds or
            // fails, instead of being scheduled at once.
            task.addOnCompleteListener(new CollapseAfterReviewListener(activity, behavior2, behavior1, behavior3));
        }
        // Logged on both paths, after the store page or the review flow has been started.
        Analytics.getInstance().logEvent(null, "DIALOG_RATE_LIKE_CLICKED");
    }
}
