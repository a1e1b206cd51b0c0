package app.compat;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;

public final class JobCanvasCompat {
    public static void requireBatteryNotLow(
            JobInfo.Builder builder, boolean requiresBatteryNotLow) {
        // This is only a constraint: the job waits while the battery is low rather than failing.
        builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
    }

    public static void registerReceiverNotExported(
            Context application, receivers.AppBroadcastReceiver injectionsChangedReceiver, IntentFilter intentFilter) {
        // application keeps the receiver registered until it is unregistered there.
        application.registerReceiver(injectionsChangedReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void clipOutRectangle(Canvas canvas, RectF rect) {
        // Later drawing inside rect is excluded until the canvas state is restored.
        canvas.clipOutRect(rect);
    }

}
