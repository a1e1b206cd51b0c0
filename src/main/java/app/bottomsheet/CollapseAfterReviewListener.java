/*
 * Completion callback for an in-app review flow: when the review task finishes, it asks the
 * feedback activity to schedule its sheet transitions for the three captured sheets.
 * LikeClickListener registers it after launchReviewFlow, so on that path the sheets move only once
 * the review flow has ended. The task's outcome is not inspected, so success and failure lead to
 * the same transitions.
 */
package app.bottomsheet;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanvato.fiftytwoweeks.presentation.dialogs.FeedbackBottomSheetActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CollapseAfterReviewListener implements OnCompleteListener {
    public final FeedbackBottomSheetActivity activity;
    public final BottomSheetBehavior behavior2;
    public final BottomSheetBehavior behavior1;
    public final BottomSheetBehavior behavior3;

    /**
     * Argument order matters: the first sheet argument is stored as behavior2 and the second as
     * behavior1, and both are passed on in that same order.
     */
    public CollapseAfterReviewListener(FeedbackBottomSheetActivity feedbackBottomSheetActivity, BottomSheetBehavior bottomSheetBehavior, BottomSheetBehavior bottomSheetBehavior2, BottomSheetBehavior bottomSheetBehavior3) {
        this.activity = feedbackBottomSheetActivity;
        this.behavior2 = bottomSheetBehavior;
        this.behavior1 = bottomSheetBehavior2;
        this.behavior3 = bottomSheetBehavior3;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        int i = FeedbackBottomSheetActivity.DEFAULT_RATE;
        FeedbackBottomSheetActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BottomSheetBehavior behavior2 = this.behavior2;
        Intrinsics.checkNotNullParameter(behavior2, "$behavior2");
        BottomSheetBehavior behavior1 = this.behavior1;
        Intrinsics.checkNotNullParameter(behavior1, "$behavior1");
        BottomSheetBehavior behavior3 = this.behavior3;
        Intrinsics.checkNotNullParameter(behavior3, "$behavior3");
        // The task is only null-checked; its result and exception are not read here.
        Intrinsics.checkNotNullParameter(task, "it");
        activity.scheduleSheetTransitions(behavior2, behavior1, behavior3);
    }
}
