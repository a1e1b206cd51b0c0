/*
 * Failure handler that answers the callback with the list fixed at construction, so on failure the
 * callback gets a list rather than null; the exception is ignored.
 */
package app.goals.firestore;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;

public final class ListFailureListener implements OnFailureListener {

    public final Callback callbackService;
    /**
     * Passed by reference, so the callback sees whatever the list holds when the failure arrives.
     */
    public final ArrayList result;

    public ListFailureListener(Callback callbackService, ArrayList result) {
        this.callbackService = callbackService;
        this.result = result;
    }

    @Override
    public final void onFailure(Exception e) {
        callbackService.onResult(result);
    }
}
