package internetcheck;

import com.lanvato.fiftytwoweeks.presentationv2.internetcheck.InternetCheckActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The no-internet screen's retry as a coroutine body: it runs the screen's connection check, which
 * finishes the screen once the connection is back.
 */
public final class InternetCheckTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final InternetCheckActivity activity;

    public InternetCheckTask(InternetCheckActivity activity, Continuation<? super Unit> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return activity.waitForConnection(continuation);
    }
}
