/*
 * Completion handler that logs a task's outcome at debug level under one tag: a success line, or a
 * failure line followed by the failure's message.
 */
package app.goals.firestore;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class MigrationCompleteLogger
        implements OnCompleteListener {

    @Override
    public final void onComplete(Task task) {

        String errorMessage;

        if (task.isSuccessful()) {
            Log.d("MigrationFailureService", "Successfull");
        } else {
            // Fallback text, kept when the task has no exception or its message is null;
            // getMessage is read here, not the localized message.
            errorMessage = "Error";
            Log.d("MigrationFailureService", "Failure");

            Exception exception = task.getException();
            if (exception != null) {
                String localizedMessage = exception.getMessage();
                if (localizedMessage != null) {
                    errorMessage = localizedMessage;
                }
            }
            Log.d("MigrationFailureService", errorMessage);
        }
    }
}
