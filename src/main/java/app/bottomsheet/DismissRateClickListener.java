/*
 * Click handler for closing the rate prompt without answering: it clears the activity's submitted
 * flag, hides the sheet held as behavior1 and logs a dismiss event.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanvato.fiftytwoweeks.presentation.dialogs.FeedbackBottomSheetActivity;
import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class DismissRateClickListener implements View.OnClickListener {
    public final FeedbackBottomSheetActivity activity;
    public final BottomSheetBehavior behavior;

    public DismissRateClickListener(BottomSheetBehavior bottomSheetBehavior, FeedbackBottomSheetActivity feedbackBottomSheetActivity) {
        this.activity = feedbackBottomSheetActivity;
        this.behavior = bottomSheetBehavior;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = FeedbackBottomSheetActivity.DEFAULT_RATE;
        FeedbackBottomSheetActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BottomSheetBehavior behavior = this.behavior;
        Intrinsics.checkNotNullParameter(behavior, "$behavior1");
        // Resets the flag that LikeClickListener and DislikeClickListener set to true, so an
        // earlier like or dislike mark is undone.
        activity.submitted = false;
        // 5 is BottomSheetBehavior.STATE_HIDDEN.
        behavior.setState(5);
        Analytics.getInstance().logEvent(null, "DIALOG_RATE_DISMISS_ONE");
    }
}
