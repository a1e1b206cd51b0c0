/*
 * Retries a reCAPTCHA-protected call once with a new token when the first attempt failed with an
 * exception for which zzacf.zzb returns true. The retry reuses the call continuation that produced
 * the failed result. Successes and any other failures are returned unchanged.
 */
package app.auth3;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzacf;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

public final class RecaptchaRetryContinuation implements Continuation {
  public final Continuation continuation;
  public final RecaptchaAction recaptchaAction;
  public final RecaptchaHandler recaptchaHandler;
  public final String tenantId;

  public RecaptchaRetryContinuation(
      Continuation continuation,
      RecaptchaAction recaptchaAction,
      RecaptchaHandler recaptchaHandler,
      String tenantId) {
    this.tenantId = tenantId;
    this.recaptchaHandler = recaptchaHandler;
    this.recaptchaAction = recaptchaAction;
    this.continuation = continuation;
  }

  @Override
  public final Object then(Task task) throws Exception {
    if (!task.isSuccessful() && zzacf.zzb(Preconditions.checkNotNull(task.getException()))) {
      if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
        Log.i(
            "RecaptchaCallWrapper",
            "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant "
                + tenantId);
      }
      // forceRefresh true makes the handler fetch its config again instead of reusing the cached
      // task. The new chain has no retry continuation attached, so a second failure is passed on
      // as is.
      task =
          recaptchaHandler
              .getRecaptchaToken(tenantId, true, recaptchaAction)
              .continueWithTask(continuation);
    }
    return task;
  }
}
