/*
 * Reports a failed IntentSender launch back to the activity result registry as the result for the
 * stored request code.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

public final class j implements Runnable {
    public final ComponentActivity$a e;
    public final int c;
    public final IntentSender.SendIntentException d;

    public j(ComponentActivity$a registry, int requestCode, IntentSender.SendIntentException exception) {
        this.e = registry;
        this.c = requestCode;
        this.d = exception;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", this.d);
        // Result code 0 equals Activity.RESULT_CANCELED; the exception travels as an extra in the
        // intent, next to the request action.
        this.e.a(this.c, 0, intent);
    }
}
