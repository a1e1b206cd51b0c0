// Stands in for the InMobi web view's dialog handlers: c answers a JavaScript dialog with OK, a
// allows and b denies a geolocation request.
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;

public final class w9_2$h {
    private w9_2$h() {
    }

    public static void c(JsResult result, DialogInterface dialog, int which) {
        result.confirm();
    }

    public static void a(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
        callback.invoke(origin, true, false);
    }

    public static void b(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
        callback.invoke(origin, false, false);
    }
}
