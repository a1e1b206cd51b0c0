package app.compat;

import android.database.Cursor;
import android.graphics.ColorSpace;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * One object serves many callback interfaces. Each method casts payload to its own expected type,
 * so payload must suit the callback actually invoked.
 */
public final class MultiplexAdapter implements colorspace.DoubleFunction, com.applovin.exoplayer2.l.p_2.a_2,
        guard.SyncGuard.CriticalSection, deferred.Deferred.Handler, store.Mapper, reactive.Function,
        com.google.android.gms.tasks.SuccessContinuation, com.google.firebase.storage.q_2.a_2 {

    // Selects the branch taken in apply()
    public final int kind;

    public final Object payload;

    public MultiplexAdapter(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object arg) {
        // Only kind 4 reads a Cursor; every other kind treats payload as a CampaignLoader and arg
        // as a CampaignRequest.
        switch (kind) {
            case 4:
                // Column 0 is read as int and column 1 as blob, so the query must select them in
                // that order.
                return ((persistence.EventStore) payload).readEvent(((Cursor) arg).getInt(0), ((Cursor) arg).getBlob(1));
            default:
                inappmessaging.CampaignLoader plugin = ((inappmessaging.CampaignLoader) payload);
                inappmessaging.CampaignRequest query = (inappmessaging.CampaignRequest) arg;
                streams.Stream source = plugin.source.fetch(query);
                com.applovin.exoplayer2.a.k0_2 onEvent = new com.applovin.exoplayer2.a.k0_2(2, plugin, query);
                return new streams.PeekStream(source, operators.Actions.EMPTY, onEvent);
        }
    }

    @Override
    public final void handle(deferred.Provider homeTabs) {
        auth.TokenProvider elPanel = ((auth.TokenProvider) payload);
        // Locking on the provider makes the swap, the change callback and the listener
        // registration one step for threads holding the same lock.
        synchronized (elPanel) {
            elPanel.authProvider = ((authapi.AuthProvider) homeTabs.get());
            elPanel.onProviderChanged();
            elPanel.authProvider.addIdTokenListener(elPanel.tokenListener);
        }
    }

    @Override
    public final void d(Object l, com.google.firebase.storage.o_2.a_2 k) {
        OnCompleteListener onCompleteListener = ((OnCompleteListener) l);
        // payload goes to p_2.c.a before onComplete receives it; keep that order.
        com.google.firebase.storage.p_2.c.a(((com.google.firebase.storage.o_2) payload));
        onCompleteListener.onComplete(((com.google.firebase.storage.o_2) payload));
    }

    @Override
    public final double applyAsDouble(double e) {
        // Applies the payload's OETF, so payload must be a ColorSpace.Rgb.
        return ((ColorSpace.Rgb) payload).getOetf().applyAsDouble(e);
    }

    @Override
    public final Object execute() {
        return ((work.Job) payload).execute();
    }

    @Override
    public final void invoke(Object l) {
        com.applovin.exoplayer2.a.a_2.h((com.applovin.exoplayer2.a.b_2.a_2) payload, (com.applovin.exoplayer2.a.b_2) l);
    }

    @Override
    public final Task then(Object e) {
        // Queues a request tagged "S" with the payload string, then calls process(). The returned
        // task comes from enqueue, not from process.
        messaging.TopicQueue p = ((messaging.TopicQueue) e);
        String message = (String) payload;
        messaging.TopicRequest parcel = new messaging.TopicRequest("S", message);
        Task<Void> d = p.enqueue(parcel);
        p.process();
        return d;
    }
}
