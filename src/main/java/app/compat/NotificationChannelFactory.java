package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.ColorSpace;
import android.view.autofill.AutofillManager;

public final class NotificationChannelFactory {
    /**
     * The id is fixed, so every call describes the same channel. Once created, the system keeps
     * its first importance.
     */
    public static NotificationChannel createDefaultChannel(String channelName) {
        return new NotificationChannel(
                "com.google.android.gms.availability",
                channelName,
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static ColorSpace.Rgb createRgbColorSpaceWithParams(String name, float[] primaries, float[] whitePoint,
                                                               ColorSpace.Rgb.TransferParameters params) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, params);
    }

    /**
     * A null obj passes through, and any other type throws ClassCastException.
     */
    public static AutofillManager.AutofillCallback castAutofillCallback(Object obj) {
        return (AutofillManager.AutofillCallback) obj;
    }
}
