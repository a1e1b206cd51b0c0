/*
 * Success handler for a Task that hands the task's result object, unchanged, to the stored
 * function, which the constructor receives as a SuccessCallback.
 */
package app.goals.firestore;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

public final class CallbackSuccessListener
        implements OnSuccessListener {

    public final Function1 handler;

    public CallbackSuccessListener(SuccessCallback handler) {
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object obj) {
        handler.invoke(obj);
    }

}
