/*
 * Dialog button listener that keeps a WebView geolocation permission callback and the origin that
 * asked, and on click passes both, with the dialog and button, to w9_2$h.a.
 */
package app.listeners;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.w9_2$h;

public final class GeolocationAllowListener implements DialogInterface.OnClickListener {
    
    /**
     * The callback through which the permission answer for origin is given.
     */
    public final GeolocationPermissions.Callback callback;
    public final String origin;
    
    public GeolocationAllowListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        w9_2$h.a(callback, origin, dialog, which);
    }
}
