// Stands in for InMobi's Google API connection failure handler (com.inmobi.media.b6_2); InMobi is
// not served, so the failure is only logged.
package com.inmobi.media;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class b6_2 {
    private b6_2() {
    }

    public static void a(ConnectionResult result) {
        Log.d("InMobi", "Google API connection failed: " + result);
    }
}
