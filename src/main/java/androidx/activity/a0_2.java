/*
 * Static helpers for string length arithmetic, concatenation of text around a number, and a
 * zero-value check, plus an ad.f_2 implementation whose f hands the container to
 * FirebaseSessionsRegistrar.e and returns what that call returns.
 */
package androidx.activity;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class a0_2 implements ad.f_2 {
    public static int a(String text, int offset) {
        // String.valueOf turns a null text into "null", so a null text gives 4 + offset instead of
        // throwing.
        return String.valueOf(text).length() + offset;
    }

    public static String b(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    // Throws a NullPointerException with a sanitized stack trace when the value is zero
    public static void c(int value) {
        if (value == 0) {
            NullPointerException exception = new NullPointerException();
            pq.k_2.k(pq.k_2.class.getName(), exception);
            throw exception;
        }
    }

    @Override // ad.f_2
    public final Object f(ad.t_2 container) {
        return FirebaseSessionsRegistrar.e(container);
    }
}
