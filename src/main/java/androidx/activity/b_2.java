/*
 * Static helpers: one feeds the value read from a ke.a_2 source into a he.b_2 builder and returns
 * what the builder builds; the others append numbers and text, or log at error level a message
 * made of prefix and message.
 */
package androidx.activity;

import android.util.Log;

public final class b_2 {
    public static he.b_2 a(ke.a_2 source, he.b_2.a_2 builder) {
        builder.b(source.a());
        return builder.a();
    }

    public static String b(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder c(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static void d(String prefix, String message, String tag) {
        Log.e(tag, new StringBuilder(prefix).append(message).toString());
    }
}
