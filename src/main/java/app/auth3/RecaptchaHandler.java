package app.auth3;

import com.google.android.gms.internal.firebase_auth_api.zzafk;
import com.google.android.gms.internal.firebase_auth_api.zzag;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

import client.ClientCache;
import core.AppInstance;

public final class RecaptchaHandler {
    public HashMap cache;
    public zzafk config;
    public AppInstance app;
    public FirebaseAuth auth;
    public ClientCache clientCache;

    /**
     * Returns a reCAPTCHA token for the tenant, fetching the reCAPTCHA Enterprise config when
     * forced or when none is cached.
     */
    public final Task<String> getRecaptchaToken(
            String tenantId, Boolean forceRefresh, RecaptchaAction action) {
        // Every tenant id for which zzag.zzc returns true shares the "*" cache key.
        if (zzag.zzc(tenantId)) {
            tenantId = "*";
        }

        Task task = (Task) cache.get(tenantId);

        // forceRefresh is a Boolean, so null throws NullPointerException when unboxed.
        if (forceRefresh || task == null) {
            if (zzag.zzc(tenantId)) {
                tenantId = "*";
            }

            if (forceRefresh || (task = (Task) cache.get(tenantId)) == null) {
                FirebaseAuth auth = this.auth;
                // This task is not put in the cache here. RecaptchaConfigContinuation receives
                // this handler and the cache key.
                task = auth.e.zza(auth.i, "RECAPTCHA_ENTERPRISE")
                        .continueWithTask(new RecaptchaConfigContinuation(this, tenantId));
            }
        }

        return (Task<String>) task
                // A failure to fetch the reCAPTCHA config yields an empty token instead of an error.
                .continueWithTask(new RecaptchaTaskContinuation(action));
    }
}
