package app.auth3;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

public abstract class RecaptchaCallWrapper<T> {

  /**
   * Creates the call task with the given reCAPTCHA token.
   */
  public abstract Task<T> createTask(String recaptchaToken);

  /**
   * Runs the call with a reCAPTCHA Enterprise token when the email/password provider requires it,
   * otherwise without a token.
   */
  public final Task runWithRecaptcha(
      FirebaseAuth firebaseAuth,
      String tenantId,
      RecaptchaAction recaptchaAction) {
    // apiCallSTC holds this wrapper; both paths below chain the call through it.
    com.google.ads.mediation.applovin.b_2 apiCallSTC = new com.google.ads.mediation.applovin.b_2();
    apiCallSTC.c = this;

    RecaptchaHandler recaptchaHandler;
    // Read under the FirebaseAuth monitor, so a handler stored under that lock by another thread
    // is seen.
    synchronized (firebaseAuth) {
      recaptchaHandler = firebaseAuth.j;
    }

    // Without an enabled reCAPTCHA Enterprise config the call starts without a token.
    if (recaptchaHandler == null
        || recaptchaHandler.config == null
        || !recaptchaHandler.config.zzb("EMAIL_PASSWORD_PROVIDER")) {
      // The fallback continuation gets the tokenless task's outcome, together with the action,
      // auth, tenant id and apiCallSTC.
      Task<T> task = createTask(null);
      RecaptchaFallbackContinuation fallback = new RecaptchaFallbackContinuation();
      fallback.action = recaptchaAction;
      fallback.auth = firebaseAuth;
      fallback.tenantId = tenantId;
      fallback.apiCall = apiCallSTC;
      return task.continueWithTask(fallback);
    }

    // Fetch a token without forcing a refresh, run the call with it, then let
    // RecaptchaRetryContinuation handle a failure.
    return recaptchaHandler
        .getRecaptchaToken(tenantId, false, recaptchaAction)
        .continueWithTask(apiCallSTC)
        .continueWithTask(
            new RecaptchaRetryContinuation(apiCallSTC, recaptchaAction, recaptchaHandler, tenantId));
  }
}
