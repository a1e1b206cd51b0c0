/*
 * Holds the Android context and the two token providers a storage client uses, beside process-wide
 * shared objects: one Random, one MiscHelpers instance and the default Clock.
 */
package storage.core;

import android.content.Context;

import app.auth3.AuthTokenProvider;
import app.authprovider.AuthProvider;
import app.helpers.MiscHelpers;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.Random;

public final class StorageContext {

    public static final Random RANDOM = new Random();
    public static final MiscHelpers cache = new MiscHelpers();
    public static final Clock clock = DefaultClock.getInstance();

    public final AuthTokenProvider appCheckProvider;
    public final Context context;
    public final AuthProvider authProvider;
    /**
     * Volatile so a value written on one thread is seen by other threads without locking.
     */
    public volatile boolean initialized;

    public StorageContext(Context context, AuthTokenProvider appCheckProvider, AuthProvider authProvider) {
        this.context = context;
        this.appCheckProvider = appCheckProvider;
        this.authProvider = authProvider;
    }

}
