/*
 * Click handler that submits the feedback by passing its one captured sheet to the activity's
 * submitFeedback.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanvato.fiftytwoweeks.presentation.dialogs.FeedbackBottomSheetActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CollapseSheetClickListener implements View.OnClickListener {
    public final FeedbackBottomSheetActivity activity;
    public final BottomSheetBehavior behavior;

    /**
     * The constructor takes the sheet first and the activity second, the reverse of the listeners
     * that hold three sheets.
     */
    public CollapseSheetClickListener(BottomSheetBehavior bottomSheetBehavior, FeedbackBottomSheetActivity feedbackBottomSheetActivity) {
        this.activity = feedbackBottomSheetActivity;
        this.behavior = bottomSheetBehavior;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = FeedbackBottomSheetActivity.DEFAULT_RATE;
        FeedbackBottomSheetActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BottomSheetBehavior behavior = this.behavior;
        Intrinsics.checkNotNullParameter(behavior, "$behavior2");
        // KeyboardDoneListener makes the same call on the send action, so the button and the
        // keyboard submit the same way.
        activity.submitFeedback(behavior);
    }
}
