/*
 * Passes each failed Google API client connection result unchanged to b6_2.a and does no handling
 * of its own.
 */
package app.listeners;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.b6_2;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        b6_2.a(result);
    }
}
