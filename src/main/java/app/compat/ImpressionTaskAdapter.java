package app.compat;

import android.graphics.ColorSpace;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;

/**
 * One holder for several callbacks. state is cast differently in each method, so it must match the
 * interface being called.
 */
public final class ImpressionTaskAdapter
        implements colorspace.DoubleFunction, com.applovin.exoplayer2.e.a_2.d_2,
        Continuation, reactive.Action, com.google.firebase.storage.q_2.a_2 {
    public final Object state;

    public ImpressionTaskAdapter(Object state) {
        this.state = state;
    }

    @Override
    public final void d(Object l, com.google.firebase.storage.o_2.a_2 k) {
        OnCanceledListener canceledListener = ((OnCanceledListener) l);
        // state goes to p_2.c.a before the listener hears of the cancellation.
        com.google.firebase.storage.p_2.c.a((com.google.firebase.storage.o_2) state);
        canceledListener.onCanceled();
    }

    @Override
    public final double applyAsDouble(double e) {
        return ((ColorSpace.Rgb) state).getEotf().applyAsDouble(e);
    }

    @Override
    public final void run() {
        inappmessaging.DisplayEvent input = (inappmessaging.DisplayEvent) state;
        inappmessaging.ImpressionLogger onDisplay = input.logger;
        model.InAppMessage message = input.message;
        // Test messages skip the installation-id lookup and impression logging, but the listeners
        // below are still notified.
        if (!message.metadata.isTest) {
            Task f = onDisplay.installations.getId();
            inappmessaging.ImpressionIdListener impression = new inappmessaging.ImpressionIdListener(onDisplay, message);
            // The id arrives later on onDisplay.executor; logging below does not wait for it.
            f.addOnSuccessListener(onDisplay.executor, impression);
            boolean isNewImpression;
            // An impression counts as new only when no target is set. For cards, neither primary
            // nor secondary may be set.
            switch (message.type) {
                case CARD -> {
                    model.CardMessage cardMessage = (model.CardMessage) message;
                    boolean messagePortraitBgImageSet = inappmessaging.ImpressionLogger.isSet(cardMessage.primary);
                    boolean messageLandscapeBgImageSet = inappmessaging.ImpressionLogger.isSet(cardMessage.secondary);
                    isNewImpression = !messagePortraitBgImageSet && !messageLandscapeBgImageSet;
                }
                case MODAL -> {
                    model.ModalMessage modalMessage = (model.ModalMessage) message;
                    isNewImpression = !(inappmessaging.ImpressionLogger.isSet(modalMessage.target));
                }
                case BANNER -> {
                    model.BannerMessage bannerMessage = (model.BannerMessage) message;
                    isNewImpression = !(inappmessaging.ImpressionLogger.isSet(bannerMessage.target));
                }
                case IMAGE_ONLY -> {
                    model.ImageOnlyMessage imageOnlyMessage = (model.ImageOnlyMessage) message;
                    isNewImpression = !(inappmessaging.ImpressionLogger.isSet(imageOnlyMessage.target));
                }
                // Unknown message types log an error and are recorded as not new rather than
                // failing.
                default -> {
                    Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                    isNewImpression = false;
                }
            }
            onDisplay.logEvent(message, "fiam_impression", isNewImpression);
        }
        // Each registered listener gets its own task on the registry's executor, whether the
        // message is a test or not.
        inappmessaging.ListenerRegistry impressionListener = onDisplay.listeners;
        for (inappmessaging.ListenerRegistry.ImpressionEntry listener
                : (Collection<inappmessaging.ListenerRegistry.ImpressionEntry>) impressionListener.impressionListeners.values()) {
            impressionListener.executor.execute(new com.applovin.exoplayer2.d.c0_2(5, listener, message));
        }
    }

    @Override
    public final Object then(Task task) {
        // The task's result is ignored. The latch is released once the task completes, whether it
        // succeeded or failed.
        CountDownLatch latch = (CountDownLatch) state;
        latch.countDown();
        return null;
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Delegates to a() on state, so state must be a p_2.
        return ((com.applovin.exoplayer2.e.p_2) state).a(timeUs);
    }
}
