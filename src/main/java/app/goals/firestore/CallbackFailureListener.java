/*
 * Failure handler for a Task that reports failure by passing null to the stored callback, so that
 * callback must accept null as its failure signal.
 */
package app.goals.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.lanvato.fiftytwoweeks.workers.NotificationWorker;

public final class CallbackFailureListener
        implements OnFailureListener {

    public final Callback callbackService;

    public CallbackFailureListener(NotificationWorker.GoalLoadCallback callbackService) {
        this.callbackService = callbackService;
    }

    @Override
    public final void onFailure(Exception e) {
        e.getLocalizedMessage();

        // The exception goes no further; null is the callback's only sign that the task failed.
        callbackService.onResult(null);
    }
}
