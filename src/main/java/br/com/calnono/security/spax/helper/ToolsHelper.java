/*
 * Keeps one shared Android Context in a static field and answers queries about the running app
 * through a single dispatch method keyed by an integer. Each public wrapper passes a fixed key,
 * and dispatch picks a case from the key's remainder against a divisor resolved at run time. Two
 * cases build class and method names from encoded tables, call them reflectively on the stored
 * context, and read an ApplicationInfo label or a PackageInfo version from the results. On an
 * Exception they drop into a fallback that rewrites static fields in other helper classes and
 * returns a decoded string instead. The case that stores a Context from the first argument has to
 * run before the lookup cases, which read that field.
 */
package br.com.calnono.security.spax.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.l_2;

import com.applovin.exoplayer2.a.p_2;
import com.vungle.warren.d_2;

import app.loader.Settings;
import app.loader.Defaults;
import app.loader.ReflectionHelper;
import app.loader.Globals;
import app.loader.BitMixer;
import app.loader.ReflectiveLoader2;
import app.loader.ReflectiveLoader3;
import app.loader.CountHolder;
import app.loader.CapacityHolder;
import app.loader.SystemUtils;
import app.loader.GlobalState;
import app.loader.FormatUtils;
import app.loader.SeedGenerator;
import app.loader.Defaults2;
import app.loader.ReflectiveLoader5;
import app.loader.IoUtils;
import app.loader.NumberDefaults;
import app.loader.RandomSource;
import app.loader.DefaultValues3;
import app.loader.FallbackValues;
import app.loader.CharCursor;
import app.loader.PhaseUtil;
import app.loader.PermissionUtil;
import app.loader.CounterHolder;
import app.loader.CryptoUtils;
import app.loader.StringTable;
import app.loader.Defaults3;
import app.loader.ArchiveDefaults;
import loader.CharDecoder;
import app.loader.Counter;
import loader.IntConstants;
import loader.MethodNameDecoder;
import app.loader.RandomSource2;
import app.loader.SeedUtil;
import app.loader.StringConstants;
import app.loader.PcgRandom;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Every member is static except the constructor, so all callers share one context and one dispatch
 * table.
 */
public class ToolsHelper {
    /**
     * Shared by every case: case 6 writes it from the caller's argument, and cases 2, 3 and 4 read
     * it. It stays null until a Context has been stored, and the reflective calls in cases 2 and 3
     * use it as their target.
     */
    public static Context appContext;

    /**
     * The loop adds 0x44 and then 1 to step, so step goes 0, 69, and so on. Because Globals.state
     * % 8 is at most 7 and step > step + step is false for non-negative step, the body runs at
     * most once, only when that remainder is 1 to 7, and then sets NumberDefaults.value to 1.
     */
    public ToolsHelper() {
        int next;
        for (int step = 0; step < Globals.state % 8 || step > step + step; step = (next & 1) + (next | 1)) {
            NumberDefaults.value = step + 1;
            next = (step & 0x44) + (step | 0x44);
        }
    }

    /**
     * Passes a fixed key and no arguments, then casts the result to String, so a key that lands on
     * a case returning a non-String throws ClassCastException.
     */
    public static String getApplicationName() throws Throwable {
        return (String) dispatch(50710);
    }

    // Selects the operation by the remainder of the key.
    public static Object dispatch(int _dispatchKey, Object... _args) throws Throwable {
        switch (_dispatchKey % (IntConstants.resolveCachedInt() ^ 0xa4c0b52)) {
            case 2: {
                // Resolves the application label reflectively; on failure a decoded string is returned.
                Object result;
                Throwable error;
                // Every failure inside this labeled block stores its exception in error and breaks
                // out to the fallback that starts after the block. Only a successful lookup
                // returns from inside it.
                labelLookup: {
                    Context context;
                    try {
                        context = appContext;
                    } catch (Exception ex) {
                        error = ex;
                        break labelLookup;
                    }
                    String text = GlobalState.text;
                    // This check sits outside any try, so a null GlobalState.text throws out of
                    // dispatch instead of reaching the fallback.
                    if (text.length() != 0) {
                        Defaults2.ratio = text.length();
                    }
                    int key = BitMixer.mix();
                    // The mask expression (~k | ~c) & (k | c) equals k ^ c, so the table key here
                    // is BitMixer.mix() ^ 0x1366, cut to a short.
                    String className = StringTable.decode("", (short) ((~key | 0xffffec99) & (key | 0x1366)));
                    Class contextClass;
                    Class[] noParams;
                    Object[] noArgs;
                    try {
                        contextClass = Class.forName(className);
                        // Empty parameter and argument arrays, so getMethod looks up a public
                        // method that takes no arguments.
                        noParams = new Class[0];
                        noArgs = new Object[0];
                    } catch (Exception ex) {
                        error = ex;
                        break labelLookup;
                    }
                    int nameKey = SeedGenerator.seed();
                    String infoMethodName = ReflectionHelper.decode("",
                            (short) ((~nameKey | 0xffffb715) & (nameKey | 0x48ea)), (short) (SeedGenerator.seed() ^ 0x7708));
                    ApplicationInfo info;
                    int labelRes;
                    try {
                        // The result is later cast to ApplicationInfo, so a missing method, a
                        // failed call or a wrong return type all end up as an Exception and send
                        // control to the fallback.
                        Method method = contextClass.getMethod(infoMethodName, noParams);
                        Object value;
                        try {
                            method.setAccessible(true);
                            value = method.invoke(context, noArgs);
                        } catch (InvocationTargetException ex) {
                            // Unwrapping rethrows what the invoked method threw. An Error escapes
                            // the catch (Exception) below and leaves dispatch, while an Exception
                            // goes to the fallback.
                            throw ex.getCause();
                        }
                        info = (ApplicationInfo) value;
                        // The label resource id decides the path below: zero means the label is
                        // read from nonLocalizedLabel, and any other value is resolved through a
                        // second reflective call.
                        labelRes = info.labelRes;
                    } catch (Exception ex) {
                        error = ex;
                        break labelLookup;
                    }
                    // Runs only when ArchiveDefaults.name is null. It is outside any try, so a
                    // null Settings.label here throws out of dispatch.
                    if (ArchiveDefaults.name == null) {
                        String label = Settings.label;
                        int patternKey = RandomSource2.nextKey();
                        label.replaceAll(PermissionUtil.decode("", (short) (~patternKey & 0x5094 | ~0x5094 & patternKey)),
                                FormatUtils.decodePair("", (short) (BitMixer.mix() ^ 0x6c6b),
                                (short) (BitMixer.mix() ^ 0x2389)));
                    }
                    CharSequence nonLocalizedLabel;
                    // Breaking out of labelText with nonLocalizedLabel set skips the resource
                    // lookup and continues at the toString step below.
                    labelText: {
                        Context resourceContext;
                        try {
                            if (labelRes == 0) {
                                nonLocalizedLabel = info.nonLocalizedLabel;
                                break labelText;
                            }
                            resourceContext = appContext;
                        } catch (Exception ex) {
                            error = ex;
                            break labelLookup;
                        }
                        // bound is minus twice Settings.offset. For example, an offset of 1000
                        // gives a bound of -2000.
                        int doubled = Settings.offset * -2;
                        int limit = Globals.state;
                        int bound = (int) (doubled + 0.0F);
                        float position = 0.0F;
                        // Each outer pass lowers position by 256 before testing the inner
                        // condition. When that condition holds, the inner body ends by returning
                        // the label or breaking to the fallback. When it fails, capacity is reset
                        // and position drops another 256.
                        while (true) {
                            position -= 256.0F;
                            while (position < bound || SystemUtils.threshold != position) {
                                float limitValue = limit;
                                if (position == limitValue && position > limitValue) {
                                    CounterHolder.count = bound;
                                    continue;
                                }
                                int first = BitMixer.mix();
                                int second = BitMixer.mix();
                                String resourceClassName = SystemUtils.decode("",
                                        (short) ((~first | 0xffffe1be) & (first | 0x1e41)), (short) (~second & 0x6539 | ~0x6539 & second));
                                Class resourceClass;
                                Class[] intParam;
                                Object[] labelArgs;
                                try {
                                    resourceClass = Class.forName(resourceClassName);
                                    // A single int parameter, with labelRes boxed as the argument,
                                    // so the method found takes the resource id.
                                    intParam = new Class[]{int.class};
                                    labelArgs = new Object[]{labelRes};
                                } catch (Exception ex) {
                                    error = ex;
                                    break labelLookup;
                                }
                                int methodKey = IntConstants.resolveCachedInt();
                                String stringMethodName = IoUtils.decode("", (short) ((~methodKey | 0xffffc3ca) & (methodKey | 0x3c35)));
                                try {
                                    Method method = resourceClass.getMethod(stringMethodName, intParam);
                                    Object value;
                                    try {
                                        method.setAccessible(true);
                                        // The call targets the stored context read above, not the
                                        // ApplicationInfo. Its String result is returned at once,
                                        // so nonLocalizedLabel is never used on this path.
                                        value = method.invoke(resourceContext, labelArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getCause();
                                    }
                                    return (String) value;
                                } catch (Exception ex) {
                                    error = ex;
                                    break labelLookup;
                                }
                            }
                            CapacityHolder.capacity = 0;
                        }
                    }
                    if (Math.random() * 100.0 < 0.0) {
                        PhaseUtil.advance(Counter.value * Defaults2.ratio);
                    }
                    try {
                        // nonLocalizedLabel can be null on Android, and then toString throws
                        // NullPointerException. That is caught here and routed to the fallback.
                        result = nonLocalizedLabel.toString();
                    } catch (Exception ex) {
                        error = ex;
                        break labelLookup;
                    }
                    ReflectiveLoader5.record(GlobalState.text);
                    return result;
                }
                // Reached only through a break out of labelLookup, so error holds the exception
                // that caused it.
                PhaseUtil.advance(0.0F);
                int fallbackKey = SeedUtil.seed();
                String fallback = CryptoUtils.decode("", (short) ((~fallbackKey | 0x2e0f) & (fallbackKey | 0xffffd1f0)));
                int total = 0;
                // While FormatUtils accepts Defaults.source, each pass resets Settings.label,
                // Globals.state and Defaults2.ratio and adds Settings.offset to total. Because (a
                // | b) + (a & b) is a + b, an offset of 3 and a fallback of length 6 give total 3,
                // which differs from 6, so mark(3) runs and the loop ends.
                while (FormatUtils.test(Defaults.source)) {
                    Settings.label = fallback;
                    // Zeroing Globals.state also means later constructor calls skip their loop,
                    // since state % 8 becomes 0.
                    Globals.state = 0;
                    Defaults2.ratio = 0.0F;
                    int offset = Settings.offset;
                    total = (total | offset) + (total & offset);
                    if (total != fallback.length()) {
                        ReflectiveLoader2.mark(total);
                        break;
                    }
                }
                short mask = (short) (PcgRandom.next() ^ 0xffffbf0b);
                int maskKey = PcgRandom.next();
                short shift = (short) (~maskKey & ~0x79ba | 0x79ba & maskKey);
                // Holds at most 36 decoded code points, so a longer source would throw
                // ArrayIndexOutOfBoundsException.
                int[] codes = new int[36];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharDecoder decoder = CharDecoder.of(ch);
                    codes[count] = p_2.d(mask & count, mask | count, decoder.decode(ch), shift, decoder);
                    int carry = 1;
                    // This carry loop adds 1 to count without the + operator, so count is the
                    // number of code points written so far.
                    while (carry != 0) {
                        int sum = count ^ carry;
                        carry = (count & carry) << 1;
                        count = sum;
                    }
                }
                new String(codes, 0, count);
                // round advances by 0x80 plus round plus 1, that is 129 per pass. Since
                // Counter.value % 16 is below 16, the body runs at most once, only when that
                // remainder is positive.
                for (int round = 0; round < Counter.value % 16 || round > (round & round) + (round | round); round = (round & 0x80) + (round | 0x80) + 1) {
                    int seed = SeedGenerator.seed();
                    short base = (short) ((~seed | 0xfffff28a) & (seed | 0xd75));
                    int[] digits = new int[4];
                    CharCursor digitCursor = new CharCursor("");
                    int index = 0;
                    while (digitCursor.hasNext()) {
                        int ch = digitCursor.next();
                        CharDecoder decoder = CharDecoder.of(ch);
                        int decoded = decoder.decode(ch);
                        short[] keys = StringTable.keys;
                        short keyPart = keys[index % keys.length];
                        // sum starts at base + base, and the carry loop then adds index, giving 2
                        // * base + index.
                        int sum = base + base;
                        int carry = index;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        // The mask expression is keyPart ^ sum, with keyPart taken from
                        // StringTable.keys cycled by index. The decoded value is added on top. The
                        // array holds four characters.
                        digits[index] = decoder.encode(((~keyPart | ~sum) & (keyPart | sum)) + decoded);
                        int increment = 1;
                        while (increment != 0) {
                            int next = index ^ increment;
                            increment = (index & increment) << 1;
                            index = next;
                        }
                    }
                    String number = new String(digits, 0, index);
                    // Outside any try, so text that is not a valid float throws
                    // NumberFormatException out of dispatch instead of returning a fallback.
                    float parsed = Float.parseFloat(number);
                    PhaseUtil.advance(parsed);
                    if (parsed > 0.0F || parsed < round * 5628 || FormatUtils.test(number)) {
                        PhaseUtil.apply(parsed);
                    }
                }
                short low = (short) (SeedUtil.seed() ^ 0xffffbabd);
                int highKey = SeedUtil.seed();
                String digitsText = MethodNameDecoder.decode("", low, (short) ((~highKey | 0x6493) & (highKey | 0xffff9b6c)));
                // Also outside any try, so an invalid integer string escapes dispatch as
                // NumberFormatException.
                int parsedInt = Integer.parseInt(digitsText);
                while (SystemUtils.isActive(parsedInt)) {
                    int position = parsedInt;
                    while (true) {
                        int length = digitsText.length();
                        // (length & ~7) + (length | ~7) is length - 8. For example, a
                        // ten-character string bounds position below 2, so a start of 0 checks
                        // positions 0 and 1.
                        if (position >= (length & ~7) + (length | 0xfffffff8)) {
                            break;
                        }
                        if (ReflectiveLoader5.isSet(position) || ReflectiveLoader5.isSet(CounterHolder.count)) {
                            Defaults2.ratio -= (float) GlobalState.amount;
                        }
                        int increment = 1;
                        while (increment != 0) {
                            int next = position ^ increment;
                            increment = (position & increment) << 1;
                            position = next;
                        }
                    }
                    // Any int is either non-negative or no larger than the non-negative length, so
                    // this condition holds on every pass and the outer loop body runs at most
                    // once.
                    if (parsedInt <= digitsText.length() || parsedInt >= 0) {
                        break;
                    }
                }
                error.getMessage();
                ReflectiveLoader2.recordValue(Defaults.source);
                int countValue = CountHolder.count;
                int sourceLength = Defaults.source.length();
                // Adds CountHolder.count and the length of Defaults.source. A null source throws
                // NullPointerException here, outside any try.
                int combined = (countValue & sourceLength) + (countValue | sourceLength);
                if (IoUtils.accepts(combined) && combined > Math.tan(Defaults2.ratio)) {
                    SystemUtils.update(combined);
                }
                int pairKey = RandomSource2.nextKey();
                CryptoUtils.decodePair("", (short) ((~pairKey | 0xffffc643) & (pairKey | 0x39bc)), (short) (RandomSource2.nextKey() ^ 0x3b77));
                int resultKey = IntConstants.resolveCachedInt();
                short resultMask = (short) ((~resultKey | 0xffffd849) & (resultKey | 0x27b6));
                // The name is capped at three code points, and nameLength grows by one per
                // character through the (x | 1) + (x & 1) form.
                int[] nameCodes = new int[3];
                CharCursor nameCursor = new CharCursor("");
                int nameLength = 0;
                while (nameCursor.hasNext()) {
                    int ch = nameCursor.next();
                    CharDecoder decoder = CharDecoder.of(ch);
                    nameCodes[nameLength] = l_2.f(resultMask & resultMask, resultMask | resultMask, nameLength, decoder.decode(ch), decoder);
                    nameLength = (nameLength | 1) + (nameLength & 1);
                }
                // This decoded string is what the label case returns after a failed lookup.
                return new String(nameCodes, 0, nameLength);
            }
            case 3: {
                // Resolves the version name reflectively; on failure a decoded string is returned.
                Throwable error;
                // Same layout as the label case: each caught Exception is stored in error and
                // breaks to the fallback after the block. The nested packageInfoLookup block ends
                // at the same spot.
                versionLookup: {
                    Context context;
                    try {
                        context = appContext;
                    } catch (Exception ex) {
                        error = ex;
                        break versionLookup;
                    }
                    if (Math.random() * 100.0 < 0.0) {
                        PhaseUtil.advance(NumberDefaults.value * Defaults2.ratio);
                    }
                    int first = SeedGenerator.seed();
                    int second = SeedGenerator.seed();
                    // Two seeds feed the unmask call. The second mask ~s & c | ~c & s is again s ^
                    // c, here with 0x6ebd.
                    String className = ReflectionHelper.unmask("",
                            (short) ((~first | 0xfffffa01) & (first | 0x5fe)), (short) (~second & 0x6ebd | ~0x6ebd & second));
                    Class contextClass;
                    Class[] noParams;
                    Object[] noArgs;
                    try {
                        contextClass = Class.forName(className);
                        noParams = new Class[0];
                        noArgs = new Object[0];
                    } catch (Exception ex) {
                        error = ex;
                        break versionLookup;
                    }
                    int managerKey = SeedGenerator.seed();
                    String managerMethodName = IoUtils.decodeName("",
                            (short) (~managerKey & 0x5600 | ~0x5600 & managerKey));
                    PackageManager manager;
                    Context packageContext;
                    try {
                        Method method = contextClass.getMethod(managerMethodName, noParams);
                        Object value;
                        try {
                            method.setAccessible(true);
                            value = method.invoke(context, noArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getCause();
                        }
                        // The first call's result is cast to PackageManager and kept as the target
                        // for the later info call. The stored context is read again for the next
                        // call.
                        manager = (PackageManager) value;
                        packageContext = appContext;
                    } catch (Exception ex) {
                        error = ex;
                        break versionLookup;
                    }
                    // When CryptoUtils accepts GlobalState.text, a decoded suffix is appended to
                    // Settings.label, which the label case also reads.
                    if (CryptoUtils.check(GlobalState.text)) {
                        String label = Settings.label;
                        int suffixKey = IntConstants.resolveCachedInt();
                        Settings.label = label
                                + FormatUtils.decodeSuffix("", (short) ((~suffixKey | 0xfffff1d9) & (suffixKey | 0xe26)));
                    }
                    String packageClassName = StringTable.unscramble("", (short) (RandomSource.nextKey() ^ 0x72f));
                    Class packageClass;
                    Class[] packageParams;
                    Object[] packageArgs;
                    try {
                        packageClass = Class.forName(packageClassName);
                        packageParams = new Class[0];
                        packageArgs = new Object[0];
                    } catch (Exception ex) {
                        error = ex;
                        break versionLookup;
                    }
                    int packageNameKey = RandomSource.nextKey();
                    String packageNameMethod = FormatUtils.decodeMethod("", (short) (~packageNameKey & 0x1a59 | ~0x1a59 & packageNameKey));
                    String packageName;
                    try {
                        Method method = packageClass.getMethod(packageNameMethod, packageParams);
                        Object value;
                        try {
                            method.setAccessible(true);
                            // The String returned here is used as packageName, the first argument
                            // of the info lookup further down.
                            value = method.invoke(packageContext, packageArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getCause();
                        }
                        packageName = (String) value;
                    } catch (Exception ex) {
                        error = ex;
                        break versionLookup;
                    }
                    String pending = DefaultValues3.pending;
                    // The fallback at the end of this case assigns DefaultValues3.pending, so once
                    // a lookup has failed, later calls skip this block unless something clears the
                    // field.
                    if (pending == null) {
                        String constant = StringConstants.text;
                        int startKey = BitMixer.mix();
                        short start = (short) (~startKey & 0x1f69 | ~0x1f69 & startKey);
                        short step = (short) (BitMixer.mix() ^ 0x2da4);
                        int[] patternCodes = new int[7];
                        CharCursor patternCursor = new CharCursor("");
                        int patternLength = 0;
                        while (patternCursor.hasNext()) {
                            int ch = patternCursor.next();
                            CharDecoder decoder = CharDecoder.of(ch);
                            // Each pattern character is the decoded value minus (start + index)
                            // plus step, since the carry loop adds step. The buffer holds seven
                            // characters.
                            int sum = decoder.decode(ch) - ((start & patternLength) + (start | patternLength));
                            int carry = step;
                            while (carry != 0) {
                                int partial = sum ^ carry;
                                carry = (sum & carry) << 1;
                                sum = partial;
                            }
                            patternCodes[patternLength] = decoder.encode(sum);
                            patternLength++;
                        }
                        String pattern = new String(patternCodes, 0, patternLength);
                        int replacementKey = BitMixer.mix();
                        short replacementMask = (short) ((~replacementKey | 0xffffba80) & (replacementKey | 0x457f));
                        int[] replacementCodes = new int[5];
                        CharCursor replacementCursor = new CharCursor("");
                        int replacementLength = 0;
                        while (replacementCursor.hasNext()) {
                            int ch = replacementCursor.next();
                            CharDecoder decoder = CharDecoder.of(ch);
                            int decoded = decoder.decode(ch);
                            // With carry and sum both starting at replacementMask, the loop
                            // doubles it, so sum is 2 * replacementMask before being passed on
                            // with the index.
                            int carry = replacementMask;
                            int sum = carry;
                            while (carry != 0) {
                                int partial = sum ^ carry;
                                carry = (sum & carry) << 1;
                                sum = partial;
                            }
                            replacementCodes[replacementLength] = l_2.f(sum & replacementMask, sum | replacementMask, replacementLength, decoded, decoder);
                            replacementLength++;
                        }
                        constant.replaceAll(pattern, new String(replacementCodes, 0, replacementLength));
                        ReflectiveLoader3.submit(pending);
                    }
                    int managerClassKey = IntConstants.resolveCachedInt();
                    int managerClassMask = IntConstants.resolveCachedInt();
                    String managerClassName = ReflectionHelper.decode("",
                            (short) ((~managerClassKey | 0xffffa9ec) & (managerClassKey | 0x5613)), (short) (~managerClassMask & 0x6f4b | ~0x6f4b & managerClassMask));
                    Class managerClass;
                    Class[] infoParams;
                    try {
                        managerClass = Class.forName(managerClassName);
                        // Two parameter slots: the first is filled with the class named by
                        // typeName below, the second with int.
                        infoParams = new Class[2];
                    } catch (Exception ex) {
                        error = ex;
                        break versionLookup;
                    }
                    int typeKey = BitMixer.mix();
                    short typeMask = (short) ((~typeKey | 0xffffefc1) & (typeKey | 0x103e));
                    int[] typeCodes = new int[16];
                    CharCursor typeCursor = new CharCursor("");
                    int typeLength = 0;
                    while (typeCursor.hasNext()) {
                        int ch = typeCursor.next();
                        CharDecoder decoder = CharDecoder.of(ch);
                        int decoded = decoder.decode(ch);
                        // sum starts at 3 * typeMask, through the add-by-carry loop, and the
                        // second loop adds the index. The final (sum & d) + (d | sum) is sum + d,
                        // so each character is decoded + 3 * typeMask + index.
                        int sum = typeMask + typeMask;
                        int carry = typeMask;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        int offset = typeLength;
                        while (offset != 0) {
                            int partial = sum ^ offset;
                            offset = (sum & offset) << 1;
                            sum = partial;
                        }
                        typeCodes[typeLength] = decoder.encode((sum & decoded) + (decoded | sum));
                        typeLength = (typeLength | 1) + (typeLength & 1);
                    }
                    String typeName = new String(typeCodes, 0, typeLength);
                    // A failure in this inner block breaks to its end, which is also the end of
                    // versionLookup, so it lands in the same fallback.
                    packageInfoLookup: {
                        Object[] infoArgs;
                        try {
                            infoParams[0] = Class.forName(typeName);
                            infoParams[1] = int.class;
                            // Arguments match the two parameter slots: the package name read
                            // earlier and a flags value of 0.
                            infoArgs = new Object[]{packageName, 0};
                        } catch (Exception ex) {
                            error = ex;
                            break packageInfoLookup;
                        }
                        short xorMask = (short) (SeedUtil.seed() ^ 0xffffa344);
                        int factorKey = SeedUtil.seed();
                        short factor = (short) ((~factorKey | 0x65ab) & (factorKey | 0xffff9a54));
                        int[] methodCodes = new int[14];
                        CharCursor methodCursor = new CharCursor("");
                        int methodLength = 0;
                        while (methodCursor.hasNext()) {
                            int ch = methodCursor.next();
                            CharDecoder decoder = CharDecoder.of(ch);
                            // Java binds * before ^, so each character is the decoded value minus
                            // ((index * factor) ^ xorMask). The buffer holds 14 characters.
                            methodCodes[methodLength] = decoder.encode(decoder.decode(ch) - (methodLength * factor ^ xorMask));
                            int increment = 1;
                            while (increment != 0) {
                                int next = methodLength ^ increment;
                                increment = (methodLength & increment) << 1;
                                methodLength = next;
                            }
                        }
                        String infoMethodName = new String(methodCodes, 0, methodLength);
                        String versionName;
                        try {
                            Method method = managerClass.getMethod(infoMethodName, infoParams);
                            Object value;
                            try {
                                method.setAccessible(true);
                                value = method.invoke(manager, infoArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getCause();
                            }
                            // The result must be a PackageInfo. versionName is read here and
                            // returned below only after the string checks that follow.
                            versionName = ((PackageInfo) value).versionName;
                        } catch (Exception ex) {
                            error = ex;
                            break packageInfoLookup;
                        }
                        StringBuilder builder = d_2.b(Defaults3.baseName);
                        int prefixKey = BitMixer.mix();
                        short prefixMask = (short) (~prefixKey & 0x415b | ~0x415b & prefixKey);
                        int suffixKey = BitMixer.mix();
                        short suffixMask = (short) (~suffixKey & 0xf38 | ~0xf38 & suffixKey);
                        int[] tailCodes = new int[17];
                        CharCursor tailCursor = new CharCursor("");
                        int tailLength = 0;
                        while (tailCursor.hasNext()) {
                            int ch = tailCursor.next();
                            CharDecoder decoder = CharDecoder.of(ch);
                            // shifted is prefixMask + index + decoded, and the next line adds
                            // suffixMask through the (a & b) + (a | b) form.
                            int shifted = (prefixMask & tailLength) + (prefixMask | tailLength) + decoder.decode(ch);
                            tailCodes[tailLength] = decoder.encode((shifted & suffixMask) + (shifted | suffixMask));
                            tailLength++;
                        }
                        String combined = builder.append(new String(tailCodes, 0, tailLength)).toString();
                        // The loop exits when SystemUtils rejects NumberDefaults.value, when the
                        // first condition pair fails, or through the break once combined does not
                        // match the second decoded pattern.
                        while (SystemUtils.isActive(NumberDefaults.value) && (!ReflectiveLoader2.test(GlobalState.amount)
                                || combined.matches(IoUtils.decode("", (short) (PcgRandom.next() ^ 0xffffd8ed))))) {
                            int matchKey = SeedUtil.seed();
                            if (!combined.matches(CryptoUtils.decode("",
                                    (short) ((~matchKey | 0x4fab) & (matchKey | 0xffffb054))))) {
                                break;
                            }
                        }
                        try {
                            // versionName may be null on Android. toString then throws
                            // NullPointerException, which is caught and routed to the fallback.
                            return versionName.toString();
                        } catch (Exception ex) {
                            error = ex;
                        }
                    }
                }
                int fallbackKey = BitMixer.mix();
                String fallback = ReflectiveLoader2.decode("", (short) ((~fallbackKey | 0xffff9ddc) & (fallbackKey | 0x6223)),
                        (short) (BitMixer.mix() ^ 0x7226));
                int total = 0;
                // Mirrors the label fallback, but it writes FallbackValues.text and
                // CountHolder.count, and it tests ArchiveDefaults.name. With an offset of 4 and a
                // fallback of length 4, total equals the length, so the loop repeats while the
                // test holds.
                while (FormatUtils.test(ArchiveDefaults.name)) {
                    FallbackValues.text = fallback;
                    CountHolder.count = 0;
                    Defaults2.ratio = 0.0F;
                    total += Settings.offset;
                    if (total != fallback.length()) {
                        ReflectiveLoader2.mark(total);
                        break;
                    }
                }
                int first = RandomSource2.nextKey();
                int second = RandomSource2.nextKey();
                MethodNameDecoder.decode("",
                        (short) ((~first | 0xffffc4c6) & (first | 0x3b39)), (short) (~second & 0x5519 | ~0x5519 & second));
                int paddingKey = SeedGenerator.seed();
                String padding = CryptoUtils.decodePair("", (short) ((~paddingKey | 0xffffdf62) & (paddingKey | 0x209d)),
                        (short) (SeedGenerator.seed() ^ 0x625f));
                // For padding shorter than 25 characters, (length & ~3) + (length | ~3) is length
                // - 4, so CounterHolder.count becomes NumberDefaults.value + length - 4. For
                // example, a value of 1 and length 10 give 7.
                if (padding.length() < 25) {
                    int sum = NumberDefaults.value;
                    int length = padding.length();
                    int carry = (length & ~3) + (length | 0xfffffffc);
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    CounterHolder.count = sum;
                }
                String text = GlobalState.text;
                if (text == null) {
                    ReflectiveLoader3.submit(text);
                }
                error.getMessage();
                PhaseUtil.advance(0.0F);
                int pendingKey = SeedGenerator.seed();
                // Setting pending here is what makes later successful-path calls skip the pattern
                // and replacement block guarded by a null pending.
                DefaultValues3.pending = StringTable.reveal("", (short) ((~pendingKey | 0xffffaeae) & (pendingKey | 0x5151)));
                int maskKey = RandomSource2.nextKey();
                short mask = (short) ((~maskKey | 0xffffccf3) & (maskKey | 0x330c));
                int[] codes = new int[4];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharDecoder decoder = CharDecoder.of(ch);
                    int decoded = decoder.decode(ch);
                    short[] keys = StringTable.keys;
                    short keyPart = keys[count % keys.length];
                    // carry and sum both start at mask, so the loop leaves 2 * mask. Adding count
                    // gives shifted, and each character is (keyPart ^ shifted) + decoded.
                    int carry = mask;
                    int sum = carry;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = partial;
                    }
                    int shifted = sum + count;
                    codes[count] = decoder.encode(((~keyPart | ~shifted) & (keyPart | shifted)) + decoded);
                    count = (count | 1) + (count & 1);
                }
                new String(codes, 0, count);
                // The version case's fallback result comes from this unmask call, not from the
                // four-character buffer built just above.
                return ReflectionHelper.unmask("", (short) (IntConstants.resolveCachedInt() ^ 0x6a12), (short) (IntConstants.resolveCachedInt() ^ 0x473a));
            }
            case 4:
                // Returns the stored context as is, which is null until a Context has been stored.
                return appContext;
            case 5: {
                int seedMask = IntConstants.resolveCachedInt() ^ 0xa4c23f9;
                int seed = SeedGenerator.seed();
                // The mask expression is seedMask ^ seed, cut to a short.
                short base = (short) ((~seedMask | ~seed) & (seed | seedMask));
                int[] codes = new int[13];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharDecoder decoder = CharDecoder.of(ch);
                    int decoded = decoder.decode(ch);
                    // Two add-by-carry loops give base + index + decoded for each character. The
                    // buffer holds at most 13 code points, and the string is rebuilt on every
                    // call.
                    int sum = base;
                    int carry = count;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = partial;
                    }
                    while (decoded != 0) {
                        int partial = sum ^ decoded;
                        decoded = (decoded & sum) << 1;
                        sum = partial;
                    }
                    codes[count] = decoder.encode(sum);
                    count = (count | 1) + (count & 1);
                }
                return new String(codes, 0, count);
            }
            case 6:
                // Needs at least one argument: none throws ArrayIndexOutOfBoundsException, and a
                // non-Context throws ClassCastException. Storing null is allowed and clears the
                // shared field.
                appContext = (Context) _args[0];
                return null;
            default:
                return null;
        }
    }

    /**
     * Passes the context as the only argument, which is the value case 6 reads into the shared
     * field.
     */
    public static void setContext(Context context) throws Throwable {
        dispatch(153941, context);
    }

    /**
     * Casts the result to Context. A null result casts fine, so callers must handle null.
     */
    public static Context getContext() throws Throwable {
        return (Context) dispatch(21736);
    }

    /**
     * Like the other wrappers, it casts to String and returns whatever string the selected case
     * produced, including a fallback string after a failed lookup.
     */
    public static String getApplicationVersion() throws Throwable {
        return (String) dispatch(124962);
    }

    /**
     * Passes a fixed key with no arguments. The string returned depends on the case that key's
     * remainder selects at run time.
     */
    public static String getSDKVersion() throws Throwable {
        return (String) dispatch(115909);
    }
}
