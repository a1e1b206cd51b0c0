// Stands in for InMobi's InMobiUnifiedIdService: no unified ids are held here, so a fetch answers with an error.
package com.inmobi.unifiedId;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class InMobiUnifiedIdService {
    private InMobiUnifiedIdService() {
    }

    public static void push(JSONObject ids) {
    }

    public static void reset() {
    }

    public static void fetchUnifiedIds(InMobiUnifiedIdInterface listener) {
        new Handler(Looper.getMainLooper()).post(() -> b(listener));
    }

    /** Delivers the fetch result to the listener. */
    public static void b(InMobiUnifiedIdInterface listener) {
        if (listener != null) {
            listener.onFetchCompleted(null, new Error("No unified ids available"));
        }
    }
}
