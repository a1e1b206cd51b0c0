/*
 * Chained after the task that yields a reCAPTCHA client, it turns that result into the token task
 * for one stored action.
 */
package app.auth3;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.internal.zzbt;

/** Runs the action on the reCAPTCHA client; a config fetch failure gives an empty token. */
public final class RecaptchaTaskContinuation implements Continuation {

    public final RecaptchaAction action;

    public RecaptchaTaskContinuation(RecaptchaAction action) {
        this.action = action;
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (task.isSuccessful()) {
            // On success, the client's executeTask for the stored action supplies the token.
            return ((RecaptchaTasksClient) task.getResult()).executeTask(action);
        }
        Exception e = (Exception) Preconditions.checkNotNull(task.getException());
        // Only zzbt failures become an empty string. Every other exception is returned as a failed
        // task, and a failed task with no exception throws in checkNotNull.
        if (e instanceof zzbt) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                Log.i(
                        "RecaptchaHandler",
                        "Ignoring error related to fetching recaptcha config - "
                                + e.getMessage());
            }
            return Tasks.forResult("");
        }
        return Tasks.forException(e);
    }
}
