package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverExportCompat {
    /**
     * The receiver stays registered until it is unregistered on the same Context.
     */
    public static void registerNotExportedReceiver(Context ctx, BroadcastReceiver receiver, IntentFilter filter) {
        ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

}
