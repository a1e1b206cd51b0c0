package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ColorSpace;

public final class ColorSpaceReceiverCompat {
    public static float maxColorValue(ColorSpace cs) {
        return cs.getMaxValue(0);
    }

    public static Intent registerStickyReceiver(Context c, IntentFilter f) {
        // With a null receiver nothing stays registered; the call only returns the current sticky
        // Intent matching f, or null.
        return c.registerReceiver(null, f, 4);
    }

    public static void registerInstantAppReceiver(Context c, BroadcastReceiver r, IntentFilter f) {
        c.registerReceiver(r, f, Context.RECEIVER_VISIBLE_TO_INSTANT_APPS | Context.RECEIVER_EXPORTED);
    }
}
