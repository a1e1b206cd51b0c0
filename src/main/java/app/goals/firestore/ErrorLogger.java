/*
 * Failure handler for a Task that only reads the exception's message; nothing else learns of the
 * failure.
 */
package app.goals.firestore;

import com.google.android.gms.tasks.OnFailureListener;

public final class ErrorLogger
        implements OnFailureListener {

    @Override
    public final void onFailure(Exception e) {
        e.getLocalizedMessage();
    }

}
