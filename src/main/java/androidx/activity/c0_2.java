package androidx.activity;

import com.google.android.gms.internal.gtm.zzto;

import java.util.Arrays;

import app.loader.Codec;
import kotlin.jvm.internal.Intrinsics;

public final class c0_2 {
    public static int a(int tag, int first, int second) {
        return zzto.zzD(tag) + first + second;
    }

    public static int b(int first, int second, int third, int fourth, Codec codec) {
        // The "- 0" leaves the sum as it is. An int sum past Integer.MAX_VALUE wraps before
        // transformValue sees it.
        return codec.transformValue((first + second + third + fourth) - 0);
    }

    public static int c(int first, int second, int third, Codec codec) {
        return codec.transformValue(first + second - third);
    }

    public static String d(Object[] args, int count, String format, String expression) {
        // Only the first count arguments reach format. If count is larger than args.length, copyOf
        // pads with nulls, and format prints them as "null".
        String formatted = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, expression);
        return formatted;
    }

    public static void e(String prefix, String message, com.applovin.impl.sdk.y_2 logger, String tag) {
        logger.b(tag, new StringBuilder(prefix).append(message).toString());
    }

    public static void f(org.koin.core.definition.BeanDefinition<?> definition, org.koin.core.module.Module registry, String key, boolean override) {
        // The registry takes the wrapped definition; whether it may override an earlier one is
        // decided by Koin's override setting when the module loads, so the flag is not passed on.
        registry.saveMapping(key, new org.koin.core.instance.FactoryInstanceFactory<>(definition));
    }
}
