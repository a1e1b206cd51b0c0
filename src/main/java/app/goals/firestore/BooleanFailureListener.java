/*
 * Failure handler for a Task that reports any failure by passing false to the stored callback.
 */
package app.goals.firestore;

import app.auth.ResultCallback;

import com.google.android.gms.tasks.OnFailureListener;

public final class BooleanFailureListener
        implements OnFailureListener {

    public final Callback callbackService;

    public BooleanFailureListener(ResultCallback callbackService) {
        this.callbackService = callbackService;
    }

    @Override
    public final void onFailure(Exception e) {
        e.getLocalizedMessage();

        // Only the boolean reaches the callback, so the callback cannot tell one failure cause
        // from another.
        callbackService.onResult(false);
    }
}
