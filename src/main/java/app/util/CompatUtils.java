package app.util;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcaa;

public final class CompatUtils {
    public static Bundle bundleOf(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    /**
     * Passes msg and t to zzcaa.zzh, then returns a new RemoteException carrying neither; the
     * caller must throw it.
     */
    public static RemoteException reportRemoteException(String msg, Throwable t) {
        zzcaa.zzh(msg, t);
        return new RemoteException();
    }

    /**
     * The parameter order is unusual: the exclusive end is start + end, e.g. start 2 and end 3 cut
     * at index 5.
     */
    public static String substringRange(int end, int start, String src, int startIndex) {
        return src.subSequence(startIndex, start + end).toString();
    }

    /**
     * Returns the builder's whole content, not only the appended part.
     */
    public static String appendException(StringBuilder sb, Exception ex, String mid) {
        sb.append(ex);
        sb.append(mid);
        return sb.toString();
    }

    public static String appendBoolAndChar(StringBuilder sb, boolean flag, char tail) {
        sb.append(flag);
        sb.append(tail);
        return sb.toString();
    }
}
