/*
 * Completion callback for the request that fetches review information. On success it stores the
 * ReviewInfo in the activity, where LikeClickListener uses it to launch the in-app review flow. On
 * failure it only reports the error to Crashlytics.
 */
package app.bottomsheet;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanvato.fiftytwoweeks.presentation.dialogs.FeedbackBottomSheetActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewTaskListener implements OnCompleteListener<ReviewInfo> {
    public final FeedbackBottomSheetActivity activity;

    public ReviewTaskListener(FeedbackBottomSheetActivity feedbackBottomSheetActivity) {
        this.activity = feedbackBottomSheetActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<ReviewInfo> task) {
        int i = FeedbackBottomSheetActivity.DEFAULT_RATE;
        FeedbackBottomSheetActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            // From now on a like uses the in-app review flow instead of the store link.
            activity.reviewSession = task.getResult();
            return;
        }
        // Only the exception's cause is recorded, so a failure with no exception, or an exception
        // with no cause, is not reported.
        Throwable exception = task.getException();
        if (exception != null) {
            Throwable cause = exception.getCause();
            if (cause != null) {
                FirebaseCrashlytics.getInstance().recordException(cause);
            }
        }
    }
}
