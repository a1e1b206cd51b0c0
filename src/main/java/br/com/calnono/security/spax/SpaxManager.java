/*
 * Attaches a sensor-data header to outgoing requests whose path is registered, and sets up the
 * sensor that produces that data. The constructor stores the Application. configure, reached
 * through akamai, hands the base URL and path set to a WordSetHolder and initialises SensorSource,
 * and init stores the listener. canAddHeader later checks a request path against the PathCache of
 * ServiceDefaults.defaultService and reads the sensor data. All static accessors and both builder
 * methods pass a numeric id that is reduced modulo a runtime key from SeedStore, so each id must
 * land on its intended case.
 */
package br.com.calnono.security.spax;

import a5.PathCache;

import android.app.Application;

import androidx.datastore.preferences.protobuf.l1_2;

import b7.SensorHandle;
import b7.SensorLock;

import cq.Pair;

import g6.ServiceHandle;

import gt.RegexUtils;
import gt.StringUtils;

import wordset.model.WordSetHolder;

import app.loader.CountHolder;
import app.loader.Defaults2;
import app.loader.FallbackValues;
import app.loader.FormatUtils;
import app.loader.NumberDefaults;
import app.loader.NumericHolder;
import app.loader.PermissionUtil;
import app.loader.PhaseUtil;
import app.loader.RandomSource;
import app.loader.RandomSource2;
import app.loader.ReflectiveLoader2;
import app.loader.ReflectiveLoader5;
import app.loader.SeedStore;
import app.loader.SystemUtils;

import app.defaults.ServiceDefaults;

import i8.SensorSource;

import j6.SpaxListener;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public class SpaxManager {
    /**
     * Shared by every instance and written only by configure's listener case.
     */
    public static SpaxListener listener;
    /**
     * Read and written only through dispatch cases 6 and 8.
     */
    public static boolean callbackRunning;
    public final Application application;
    /**
     * Starts true and is read and written only through dispatch cases 7 and 9.
     */
    public static boolean running = true;

    /**
     * Returns the header name and value to add for url, or null when no header applies.
     */
    public static Pair<String, String> canAddHeader(String url) {
        return (Pair) dispatch(168428, url);
    }

    public static boolean isCallbackRunning() {
        return (Boolean) dispatch(50714, new Object[0]);
    }

    public static boolean isRunning() {
        return (Boolean) dispatch(63392, new Object[0]);
    }

    public static void setCallbackRunning(boolean value) {
        dispatch(65204, value);
    }

    public static void setRunning(boolean value) {
        dispatch(172054, value);
    }

    // Static accessors are routed through a selector reduced by a runtime key.
    public static Serializable dispatch(int args, Object... objArr) {
        // The remainder of args modulo the SeedStore value XOR a constant picks the case, and any
        // remainder outside 5 to 9 returns null.
        switch (args % (SeedStore.resolveCachedInt() ^ 0xa4c0b52)) {
            case 5: {
                String url = (String) objArr[0];
                ServiceHandle defaultService = ServiceDefaults.defaultService;
                PhaseUtil.updatePhase(Defaults2.value);
                if (SystemUtils.checkFlag(NumberDefaults.value)) {
                    PhaseUtil.clearLabel(-1);
                }
                ServiceHandle service = ServiceDefaults.defaultService;
                ReflectiveLoader5.load(String.valueOf(NumericHolder.value));
                service.getClass();
                Intrinsics.checkNotNullParameter(url, "path");
                // No header is produced while the service is disabled or has no path cache.
                if (!service.enabled) {
                    return (Serializable) null;
                }
                PathCache pathCache = service.pathCache;
                if (pathCache == null) {
                    return (Serializable) null;
                }
                HashSet paths = pathCache.getPaths();
                // Strip the query string and make sure the path starts with a slash
                String path;
                // Only the text before the first '?' is compared, and a missing leading slash is
                // added: "api/login?x=1" becomes "api/login", fails the slash test, and is looked
                // up as "/api/login".
                if (!StringUtils.contains(url, "?", false)) {
                    path = url;
                } else {
                    path = (String) StringUtils.split(url, new String[]{"?"}, 0, 6).get(0);
                }
                String strippedPath = path;
                if (!RegexUtils.startsWith(path, "/", false)) {
                    path = null;
                }
                if (!paths.contains(path == null ? "/".concat(strippedPath) : path)) {
                    return (Serializable) null;
                }
                String sensorData;
                // Locks are taken SensorLock first, then SensorSource, the same order configure
                // uses when it initialises the sensor.
                synchronized (SensorLock.class) {
                    SensorHandle sensor = SensorSource.sensor;
                    synchronized (SensorSource.class) {
                        sensorData = SensorSource.sensor.getSensorData();
                    }
                }
                Intrinsics.checkNotNullExpressionValue(sensorData, "getSensorData()");
                return new Pair<>("X-acf-sensor-data", sensorData);
            }
            // Cases 6 to 9 read or write the two static flags, and the setters return null.
            case 6:
                return Boolean.valueOf(callbackRunning);
            case 7:
                return Boolean.valueOf(running);
            case 8:
                // objArr[0] must be a Boolean, because a null here throws when it is unboxed.
                callbackRunning = ((Boolean) objArr[0]).booleanValue();
                return (Serializable) null;
            case 9:
                running = ((Boolean) objArr[0]).booleanValue();
                return (Serializable) null;
            default:
                return (Serializable) null;
        }
    }

    /**
     * Registers the base URL and the set of paths that should carry the header.
     */
    public SpaxManager akamai(Set<String> customPath, String baseUrl) {
        return configure(41654, customPath, baseUrl);
    }

    public SpaxManager(Application application) {
        PhaseUtil.clearLabel(Defaults2.value);
        this.application = application;
    }

    /**
     * Stores listener in the static field, so the last call wins for all instances.
     */
    public SpaxManager init(SpaxListener listener) {
        return configure(175669, listener);
    }

    public final SpaxManager configure(int $r1, Object... objArr) {
        // Selector 1 sets up the sensor and selector 2 stores the listener; any other selector
        // returns null instead of this.
        int selector = $r1 % (SeedStore.resolveCachedInt() ^ 0xa4c0b52);
        if (selector != 1) {
            if (selector != 2) {
                return null;
            }
            SpaxManager.listener = (SpaxListener) objArr[0];
        } else {
            Set customPath = (Set) objArr[0];
            String baseUrl = (String) objArr[1];
            Application application2 = this.application;
            // customPath must actually be a HashSet, or this cast throws ClassCastException.
            HashSet customPathSet = (HashSet) customPath;
            if (ReflectiveLoader2.isWithinLimit(CountHolder.count) && SystemUtils.checkFlag(0)) {
                PermissionUtil.applyPermission(1);
                PermissionUtil.applyPermission(1);
                PermissionUtil.applyPermission(FallbackValues.value.compareTo(FormatUtils.decodeString("",
                        (short) (RandomSource.nextSecureInt() ^ 0xf73a07d0 ^ RandomSource2.nextInt2()), (short) (RandomSource2.nextInt2() ^ 0x595b))));
            }
            Intrinsics.checkNotNullParameter(application2, "application");
            Intrinsics.checkNotNullParameter(customPathSet, "customPath");
            // This flag is set before the base URL is checked, so it stays true even when the
            // check below throws.
            l1_2.a = true;
            if (baseUrl == null || baseUrl.length() == 0) {
                throw new RuntimeException("Base url cannot nullable or empty");
            }
            // The WordSetHolder is kept in l1_2.b, and a null baseUrl in it is passed on as an
            // empty string.
            String sensorBaseUrl = (l1_2.b = new WordSetHolder(baseUrl, customPathSet)).baseUrl;
            if (sensorBaseUrl == null) {
                sensorBaseUrl = "";
            }
            synchronized (SensorLock.class) {
                SensorHandle sensor = SensorSource.sensor;
                synchronized (SensorSource.class) {
                    // The sensor is initialised while holding both locks, taken in the same order
                    // as in dispatch case 5.
                    SensorSource.initSensor(application2, sensorBaseUrl, Boolean.FALSE);
                }
            }
        }
        // Returning this lets akamai and init be chained.
        return this;
    }
}
