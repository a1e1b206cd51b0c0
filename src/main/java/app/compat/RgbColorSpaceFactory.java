package app.compat;

import android.graphics.ColorSpace;

import java.util.concurrent.TimeUnit;

public final class RgbColorSpaceFactory {
    /**
     * min must be below max, and the adapters supply the transfer functions applied to each
     * component.
     */
    public static ColorSpace.Rgb createRgbColorSpace(
            String name, float[] primaries, float[] whitePoint,
            OetfAdapter oetf, EotfAdapter eotf,
            float min, float max) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }

    public static void waitForProcess(Process process, long timeout, TimeUnit unit)
            throws InterruptedException {
        process.waitFor(timeout, unit);
    }
}
