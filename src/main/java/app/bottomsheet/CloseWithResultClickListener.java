/*
 * Click handler that ends the feedback flow: it hands the activity's feedback object back to the
 * caller as an OK result and then hides the given bottom sheet.
 */
package app.bottomsheet;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanvato.fiftytwoweeks.presentation.dialogs.FeedbackBottomSheetActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CloseWithResultClickListener implements View.OnClickListener {
    public final FeedbackBottomSheetActivity activity;
    public final BottomSheetBehavior behavior;

    /**
     * The constructor takes the sheet first and the activity second, the reverse of the listeners
     * that hold three sheets.
     */
    public CloseWithResultClickListener(BottomSheetBehavior bottomSheetBehavior, FeedbackBottomSheetActivity feedbackBottomSheetActivity) {
        this.activity = feedbackBottomSheetActivity;
        this.behavior = bottomSheetBehavior;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = FeedbackBottomSheetActivity.DEFAULT_RATE;
        FeedbackBottomSheetActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BottomSheetBehavior behavior = this.behavior;
        Intrinsics.checkNotNullParameter(behavior, "$behavior3");
        Intent intent = new Intent();
        // The caller reads the result under the "feedback" key and gets whatever the feedback
        // object holds at the moment of the click.
        intent.putExtra("feedback", activity.feedback);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // -1 is Activity.RESULT_OK, and 5 below is BottomSheetBehavior.STATE_HIDDEN.
        activity.setResult(-1, intent);
        behavior.setState(5);
    }
}
