/*
 * Chooses and runs a tamper response. The four public entry points pass a fixed seed and their
 * arguments to runTamperAction, which picks a branch from seed modulo (cached seed XOR 0xa4c0b52).
 * One branch runs a reflective check and, if it returns true, shows AlertActivity with the message
 * and posts a DelayedTamperAction to the main looper for 15 seconds later. Another runs a check,
 * calls SpaxManager.listener.onTamper when the check fails, then kills the current process. The
 * other two invoke a static method with the Context, and a two-parameter call also reads and
 * writes shared static fields in the app.loader holders.
 */
package br.com.calnono.security.spax.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.c0_2;

import br.com.calnono.security.spax.SpaxManager;
import br.com.calnono.security.spax.view.AlertActivity;

import com.applovin.impl.mediation.ads.c_2;
import com.google.android.gms.internal.gtm.a_2;
import com.vungle.warren.d_2;

import app.loader.Settings;
import app.loader.Defaults;
import app.loader.ReflectionHelper;
import app.loader.Globals;
import app.loader.IntState;
import app.loader.BitMixer;
import app.loader.ReflectiveLoader2;
import app.loader.ReflectiveLoader3;
import app.loader.CountHolder;
import app.loader.DefaultValues;
import app.loader.CapacityHolder;
import app.loader.SystemUtils;
import app.loader.GlobalState;
import app.loader.TotalHolder;
import app.loader.FormatUtils;
import app.loader.DefaultValues2;
import app.loader.SeedGenerator;
import app.loader.Defaults2;
import app.loader.ReflectiveLoader5;
import app.loader.IoUtils;
import app.loader.NumberDefaults;
import app.loader.NumericHolder;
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
import app.loader.MersenneTwister;
import app.loader.Codec;
import app.loader.Counter;
import app.loader.SeedStore;
import app.loader.ArchiveLoader;
import app.loader.RandomSource2;
import app.loader.SeedUtil;
import app.loader.StringConstants;
import app.loader.PcgRandom;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import config.MessageConfig;
import listener.TamperListener;

public class TamperActionHelper {

    /**
     * The inner loop returns on its first pass unless offset is at least limit and equal to
     * NumericHolder.value; in that case CountHolder.count is reset to 0 and the outer loop lowers
     * offset again before retrying.
     */
    public TamperActionHelper() {
        int doubledTotal = TotalHolder.total * -2;
        int count = CountHolder.count;
        float offset = 0.0F;
        int limit = (int) (doubledTotal + 0.0F);
        while (true) {
            offset -= Float.intBitsToFloat(1132462080);
            while (offset < limit || NumericHolder.value != offset) {
                float countValue = count;
                if (offset == countValue && offset > countValue) {
                    IntState.value = limit;
                    continue;
                }
                Float.intBitsToFloat(1065353216);
                return;
            }
            CountHolder.count = 0;
        }
    }

    public static void callTamperAction() throws Throwable {
        // Supplies no arguments, so only a branch that never reads params can run from here
        // without an index error.
        runTamperAction(72443, new Object[0]);
    }

    public static void defaultTamperAction(Context context) throws Throwable {
        // Passes the Context as params[0], the slot the Context-only branches cast and use.
        runTamperAction(128585, new Object[]{context});
    }

    public static void tamperWithMessage(Context context, String message) throws Throwable {
        // Passes Context and message as params[0] and params[1], the pair the alert branch casts
        // before showing AlertActivity.
        runTamperAction(112284, new Object[]{context, message});
    }

    public static void rootTamperAction(Context context) throws Throwable {
        // Same argument shape as defaultTamperAction; only the seed differs, so a different
        // remainder, and therefore a different branch, can be selected.
        runTamperAction(50713, new Object[]{context});
    }

    /**
     * Arguments are read by position and cast unchecked, so params must match the chosen branch:
     * remainder 2 needs (Context, String), 4 and 5 need a Context, and 3 reads none. Remainders
     * outside 2 to 5 do nothing. A zero divisor throws ArithmeticException.
     */
    public static void runTamperAction(int seed, Object... params) throws Throwable {
        switch (seed % (SeedStore.resolveCachedInt() ^ 0xa4c0b52)) {
            // The enclosing while(true) is left only by return or a throw, so this branch never
            // falls through into case 3.
            case 2: {
                Context context = (Context) params[0];
                String message = (String) params[1];
                int pcgValue = PcgRandom.nextInt();
                // Counts step down by 4 from a value derived from the PCG output, calling
                // PhaseUtil.update each pass, and stops once step is not positive or
                // checkFlag(1299) is false.
                for (int step = ~pcgValue & 0xa218fc41 | 0x5de703be & pcgValue; step > 0 && SystemUtils.checkFlag(1299); step -= 4) {
                    PhaseUtil.update(step);
                }
                int seedMask = SeedUtil.nextInt() ^ 0x40d4cb3d;
                int generated = SeedGenerator.nextInt();
                Class<?> checkClass = Class.forName(ReflectionHelper.deobfuscateString("",
                        (short) (seedMask & ~generated | ~seedMask & generated), (short) (SeedGenerator.nextInt() ^ 0x199)));
                Class<?>[] checkTypes = new Class[0];
                Object[] checkArgs = new Object[0];
                int randomValue = RandomSource2.nextInt();
                short key = (short) ((~randomValue | 0xffffc274) & (randomValue | 0x3d8b));
                // Holds at most 9 decoded code points; a longer method name would throw
                // ArrayIndexOutOfBoundsException.
                int[] nameChars = new int[9];
                CharCursor cursor = new CharCursor("");
                int nameLength = 0;
                while (cursor.hasNext()) {
                    int encoded = cursor.next();
                    Codec codec = Codec.forChar(encoded);
                    int decoded = codec.decode(encoded);
                    // (key & key) + (key | key) equals 2*key, and the carry loop below adds key
                    // once more, so shift ends at 3*key; for key 5 it goes 10 then 15, wrapping on
                    // int overflow.
                    int shift = (key & key) + (key | key);
                    int carry = key;
                    // Bitwise addition
                    while (carry != 0) {
                        int sum = shift ^ carry;
                        carry = (shift & carry) << 1;
                        shift = sum;
                    }
                    nameChars[nameLength] = a_2.c(shift & nameLength, shift | nameLength, decoded, codec);
                    // (n | 1) + (n & 1) is n + 1: for n 2 it gives 3 + 0 = 3, and for n 3 it gives
                    // 3 + 1 = 4.
                    nameLength = (nameLength | 1) + (nameLength & 1);
                }
                // Resolves and invokes a reflective no-argument check
                Method checkMethod = checkClass.getDeclaredMethod(new String(nameChars, 0, nameLength), checkTypes);
                Object checkResult;
                try {
                    checkMethod.setAccessible(true);
                    checkResult = checkMethod.invoke(null, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The check must return a Boolean; a null result fails on unboxing with
                // NullPointerException.
                boolean detected = (Boolean) checkResult;
                int doubledCapacity = CapacityHolder.capacity * -2;
                int number = NumberDefaults.value;
                float offset = 0.0F;
                int limit = (int) (doubledCapacity + 0.0F);
                // Each outer pass lowers offset by 256 and clears NumberDefaults.value; the inner
                // loop leaves only through the returns below.
                while (true) {
                    offset -= 256.0F;
                    while (offset < limit || TotalHolder.total != offset) {
                        float numberValue = number;
                        if (offset == numberValue && offset > numberValue) {
                            IntState.value = limit;
                            continue;
                        }
                        // Only a true check leads to the alert and the delayed action; a false
                        // result returns without showing anything.
                        if (detected) {
                            StringBuilder builder = d_2.b(Defaults.value);
                            int firstSeed = SeedUtil.nextInt();
                            int secondSeed = SeedUtil.nextInt();
                            String pattern = builder.append(FormatUtils.decode("",
                                    (short) (~firstSeed & ~0x71f3 | 0x71f3 & firstSeed), (short) (~secondSeed & ~0x4567 | 0x4567 & secondSeed)))
                                    .toString();
                            int attempt;
                            int matchSeed;
                            // Each iteration sets attempt to 0 before it can break or reach the
                            // while test, so attempt is always 0 after the loop. The loop repeats
                            // while pattern matches the regex decoded from RandomSource2 output,
                            // and stops early when checkFlag fails or the ready-path regex does
                            // not match.
                            do {
                                if (!SystemUtils.checkFlag(NumericHolder.value)) {
                                    attempt = 0;
                                    break;
                                }
                                if (ReflectiveLoader2.isReady(Globals.value)) {
                                    short firstKey = (short) (MersenneTwister.nextInt() ^ 0x5f2f);
                                    int twisterValue = MersenneTwister.nextInt();
                                    short secondKey = (short) (~twisterValue & 0x70c7 | ~0x70c7 & twisterValue);
                                    // Holds at most 5 decoded code points for the regex.
                                    int[] regexChars = new int[5];
                                    CharCursor regexCursor = new CharCursor("");
                                    int regexLength = 0;
                                    while (regexCursor.hasNext()) {
                                        int encoded = regexCursor.next();
                                        Codec codec = Codec.forChar(encoded);
                                        regexChars[regexLength] = c0_2.b(firstKey, regexLength, codec.decode(encoded), secondKey, codec);
                                        regexLength = (regexLength | 1) + (regexLength & 1);
                                    }
                                    attempt = 0;
                                    if (!pattern.matches(new String(regexChars, 0, regexLength))) {
                                        break;
                                    }
                                } else {
                                    attempt = 0;
                                }
                                matchSeed = RandomSource2.nextInt();
                            } while (pattern.matches(IoUtils.decode("", (short) (~matchSeed & 0x3e98 | ~0x3e98 & matchSeed))));
                            int classSeed = MersenneTwister.nextInt();
                            Class<?> flagClass = Class.forName(CryptoUtils.decrypt("",
                                    (short) ((~classSeed | 0xffffa958) & (classSeed | 0x56a7))));
                            Class<?>[] flagTypes = {boolean.class};
                            // Calls a static method taking one boolean with false; the listener
                            // branch passes true to its own boolean method.
                            Object[] flagArgs = {Boolean.FALSE};
                            short methodKey = (short) (SeedGenerator.nextInt() ^ 0xd33);
                            int methodSeed = SeedGenerator.nextInt();
                            Method flagMethod = flagClass.getDeclaredMethod(ReflectiveLoader2.decodeName("",
                                    methodKey, (short) ((~methodSeed | 0xffff8673) & (methodSeed | 0x798c))), flagTypes);
                            try {
                                flagMethod.setAccessible(true);
                                flagMethod.invoke(null, flagArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            int hash = BitMixer.getHash();
                            DefaultValues.value = ArchiveLoader.decode("", (short) (~hash & 0x17be | ~0x17be & hash),
                                    (short) (BitMixer.getHash() ^ 0x550c));
                            DefaultValues.value = "" + GlobalState.value;
                            // The alert is shown before the Handler is created and the action
                            // posted, so it appears immediately while the action waits.
                            AlertActivity.show(context, message);
                            if (Math.random() * 100.0 < 0.0) {
                                int mode = CountHolder.count;
                                float value;
                                if (mode != 1) {
                                    if (mode != 2) {
                                        if (mode == 3) {
                                            value = Defaults2.ratio;
                                            Defaults2.ratio = value - -2.0F * value;
                                        }
                                    } else {
                                        value = Defaults2.ratio;
                                        Defaults2.ratio = value + value;
                                        value = Defaults2.ratio;
                                        Defaults2.ratio = value - -2.0F * value;
                                    }
                                } else {
                                    value = Defaults2.ratio;
                                    Defaults2.ratio = value + value;
                                    value = Defaults2.ratio;
                                    Defaults2.ratio = value + value;
                                    value = Defaults2.ratio;
                                    Defaults2.ratio = value - -2.0F * value;
                                }
                            }
                            Looper mainLooper = Looper.getMainLooper();
                            PhaseUtil.update(Defaults2.ratio);
                            // Binding the Handler to the main looper makes DelayedTamperAction run
                            // on the main thread whatever thread called this method.
                            Handler handler = new Handler(mainLooper);
                            int counter = CounterHolder.counter;
                            while (SystemUtils.checkFlag(Integer.lowestOneBit(IntState.value)) && DefaultValues3.value.length() < 0) {
                                PhaseUtil.advance(counter);
                            }
                            DelayedTamperAction action = new DelayedTamperAction();
                            int laterCounter = CounterHolder.counter;
                            // attempt starts at 0 here, so FallbackValues.value is tried at most
                            // 10 times. Each pass lowers Defaults2.ratio by its length, stores it
                            // in ArchiveDefaults.value and logs it, and the loop stops early once
                            // CryptoUtils.isValid accepts it.
                            for (; attempt < 10; attempt++) {
                                String fallback = FallbackValues.value;
                                Defaults2.ratio -= (float) fallback.length();
                                ArchiveDefaults.value = fallback;
                                ReflectiveLoader3.logLine(fallback);
                                if (CryptoUtils.isValid(fallback)) {
                                    break;
                                }
                            }
                            // Runs the delayed action after 15 seconds
                            handler.postDelayed(action, 15000L);
                            // Returning ends runTamperAction at once; the posted action runs later
                            // on its own, independent of this call.
                            return;
                        }
                        return;
                    }
                    NumberDefaults.value = 0;
                }
            }
            case 3: {
                // The listener is read at entry only to decide whether the check runs; the process
                // is killed at the end whether or not a listener is set.
                TamperListener listener = SpaxManager.listener;
                if (ArchiveDefaults.value != null) {
                    String base = Defaults3.value;
                    int twisterMask = MersenneTwister.nextInt() ^ 0xe8c75521;
                    int secureValue = RandomSource.nextSecureInt();
                    (base + CryptoUtils.unscramble("", (short) (twisterMask & ~secureValue | ~twisterMask & secureValue),
                            (short) (RandomSource.nextSecureInt() ^ 0x81))).getClass();
                    double ratio = Defaults2.ratio;
                    long bits = SeedStore.readLong();
                    double factor = Double.longBitsToDouble(~bits & 0xdb5b36170a4c0c41L | 0x24a4c9e8f5b3f3beL & bits);
                    int scaled = (int) Math.ceil(Math.abs(ratio * factor / Double.longBitsToDouble(4614256656552045848L)));
                    if (scaled < 0) {
                        double bound = Double.longBitsToDouble(-4609118966403563520L);
                        double sin = Math.sin(Math.random());
                        int charCount = 0;
                        while (bound > sin || !(scaled * bound < sin)) {
                            int hash = BitMixer.getHash();
                            short key = (short) ((~hash | 0xecc4c6a4) & (0x133b395b | hash) ^ SeedGenerator.nextInt());
                            int[] chars = new int[8];
                            CharCursor cursor = new CharCursor("");
                            while (cursor.hasNext()) {
                                int encoded = cursor.next();
                                Codec codec = Codec.forChar(encoded);
                                int decoded = codec.decode(encoded);
                                int doubled = key;
                                int carry = doubled;
                                while (carry != 0) {
                                    int sum = doubled ^ carry;
                                    carry = (doubled & carry) << 1;
                                    doubled = sum;
                                }
                                chars[charCount] = androidx.activity.result.d_2.e(doubled, charCount, decoded, codec);
                                charCount++;
                            }
                            DefaultValues3.value = new String(chars, 0, charCount);
                            bound -= factor;
                            if (sin > bound && ReflectiveLoader5.isActive(NumberDefaults.value)) {
                                ReflectiveLoader2.applyValue((int) sin);
                                break;
                            }
                            charCount = 0;
                        }
                    }
                }
                // With no listener registered, the check and the onTamper call are skipped
                // entirely and control goes straight to the kill.
                if (listener != null) {
                    if (Settings.label == null) {
                        ReflectiveLoader3.logLine(GlobalState.value);
                    }
                    int seedMask = SeedUtil.nextInt() ^ 0x40d4a802;
                    int secureValue = RandomSource.nextSecureInt();
                    short key = (short) (seedMask & ~secureValue | ~seedMask & secureValue);
                    // Holds at most 42 decoded code points for the class name.
                    int[] classChars = new int[42];
                    CharCursor cursor = new CharCursor("");
                    int classLength = 0;
                    while (cursor.hasNext()) {
                        int encoded = cursor.next();
                        Codec codec = Codec.forChar(encoded);
                        int decoded = codec.decode(encoded);
                        short[] keys = StringTable.keys;
                        // Keys cycle by position; with 4 keys, position 5 uses keys[1]. An empty
                        // table would throw ArithmeticException on the modulo.
                        short tableKey = keys[classLength % keys.length];
                        // mixed becomes 2*key plus the position through the carry loop; XORed with
                        // tableKey, then increased by the decoded value. For example, key 3 at
                        // position 2 gives 6 + 2 = 8, tableKey 5 gives 8 ^ 5 = 13, and decoded 100
                        // gives 113.
                        int mixed = key + key;
                        int carry = classLength;
                        while (carry != 0) {
                            int sum = mixed ^ carry;
                            carry = (mixed & carry) << 1;
                            mixed = sum;
                        }
                        int increment = 1;
                        int result = ~tableKey & mixed | ~mixed & tableKey;
                        while (decoded != 0) {
                            int sum = result ^ decoded;
                            decoded = (decoded & result) << 1;
                            result = sum;
                        }
                        classChars[classLength] = codec.encode(result);
                        // The carry loop adds 1 to classLength, advancing to the next slot.
                        while (increment != 0) {
                            int sum = classLength ^ increment;
                            increment = (classLength & increment) << 1;
                            classLength = sum;
                        }
                    }
                    Class<?> checkClass = c_2.b(classChars, 0, classLength);
                    Class<?>[] checkTypes = new Class[0];
                    Object[] checkArgs = new Object[0];
                    int methodSeed = SeedUtil.nextInt();
                    Method checkMethod = checkClass.getDeclaredMethod(ReflectionHelper.decodeMixed("",
                            (short) (~methodSeed & ~0x3300 | 0x3300 & methodSeed), (short) (SeedUtil.nextInt() ^ 0xffff9868)), checkTypes);
                    Object checkResult;
                    try {
                        checkMethod.setAccessible(true);
                        checkResult = checkMethod.invoke(null, checkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // The check must return a Boolean; passed false means tampering was found and
                    // triggers the flag call and onTamper.
                    boolean passed = (Boolean) checkResult;
                    // ArchiveDefaults.value is cleared after the check whatever its result.
                    ArchiveDefaults.value = "";
                    if (!passed) {
                        // The carry loop adds -4, taking step from 3 to -1, so PhaseUtil.update
                        // runs at most once and only if checkFlag(1299) holds.
                        int step = 3;
                        while (step > 0 && SystemUtils.checkFlag(1299)) {
                            PhaseUtil.update(step);
                            int carry = -4;
                            while (carry != 0) {
                                int sum = step ^ carry;
                                carry = (carry & step) << 1;
                                step = sum;
                            }
                        }
                        int twisterValue = MersenneTwister.nextInt();
                        short flagKey = (short) (~twisterValue & 0x2dd4 | ~0x2dd4 & twisterValue);
                        // Holds at most 42 decoded code points for the flag class name.
                        int[] flagChars = new int[42];
                        CharCursor flagCursor = new CharCursor("");
                        int flagLength = 0;
                        while (flagCursor.hasNext()) {
                            int encoded = flagCursor.next();
                            Codec codec = Codec.forChar(encoded);
                            flagChars[flagLength] = a_2.c(flagKey & flagLength, flagKey | flagLength, codec.decode(encoded), codec);
                            int increment = 1;
                            while (increment != 0) {
                                int sum = flagLength ^ increment;
                                increment = (flagLength & increment) << 1;
                                flagLength = sum;
                            }
                        }
                        Class<?> flagClass = c_2.b(flagChars, 0, flagLength);
                        Class<?>[] flagTypes = {boolean.class};
                        Object[] flagArgs = {Boolean.TRUE};
                        Method flagMethod = flagClass.getDeclaredMethod(FormatUtils.unpack("",
                                (short) (RandomSource2.nextInt() ^ 0x1a71)), flagTypes);
                        try {
                            flagMethod.setAccessible(true);
                            flagMethod.invoke(null, flagArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // The listener is read again here, so a listener set since entry is the
                        // one notified.
                        TamperListener currentListener = SpaxManager.listener;
                        if (CryptoUtils.isValid(StringConstants.value)) {
                            DefaultValues3.value = DefaultValues2.value + StringTable.decode("",
                                    (short) (BitMixer.getHash() ^ 0x64d9));
                        }
                        currentListener.onTamper();
                    }
                }
                ReflectiveLoader5.setLabel(String.valueOf(GlobalState.state));
                // The pid is taken before the bookkeeping below so the kill targets this process.
                int myPid = android.os.Process.myPid();
                int total = CounterHolder.counter;
                int length = Defaults3.value.length();
                // Adds the string length to the counter with carries, e.g. counter 7 and length 5
                // give 12.
                while (length != 0) {
                    int sum = total ^ length;
                    length = (total & length) << 1;
                    total = sum;
                }
                // The value is recorded only when IoUtils reports ready and it exceeds tan of the
                // current ratio; the kill follows either way.
                if (IoUtils.isReady(total) && total > Math.tan(Defaults2.ratio)) {
                    SystemUtils.record(total);
                }
                // Terminates the current process
                android.os.Process.killProcess(myPid);
                break;
            }
            case 4: {
                Context context = (Context) params[0];
                int number = NumberDefaults.value;
                // Each pass adds 2 then 1 to index through carry loops, so index runs 0, 3, 6 and
                // so on until it reaches the bound derived from the cached seed. Each pass also
                // copies FallbackValues.value into DefaultValues3.value and lowers Defaults2.ratio
                // by its length.
                int index = 0;
                while (true) {
                    int resolved = SeedStore.resolveCachedInt();
                    if (index >= ((~resolved | 0xf5b3f3b4) & (0xa4c0c4b | resolved))) {
                        break;
                    }
                    String fallback = FallbackValues.value;
                    Defaults2.ratio -= (float) fallback.length();
                    DefaultValues3.value = fallback;
                    int carryTwo = 2;
                    while (carryTwo != 0) {
                        int sum = index ^ carryTwo;
                        carryTwo = (index & carryTwo) << 1;
                        index = sum;
                    }
                    int carryOne = 1;
                    while (carryOne != 0) {
                        int sum = index ^ carryOne;
                        carryOne = (index & carryOne) << 1;
                        index = sum;
                    }
                }
                short key = (short) (SeedUtil.nextInt() ^ 0xffffad85);
                // Holds at most 56 decoded code points for the class name.
                int[] classChars = new int[56];
                CharCursor cursor = new CharCursor("");
                int classLength = 0;
                while (cursor.hasNext()) {
                    int encoded = cursor.next();
                    Codec codec = Codec.forChar(encoded);
                    // Subtracts (position XOR key) from each decoded value; with key 4 at position
                    // 1 that is 5, so a decoded 120 becomes 115.
                    classChars[classLength] = codec.encode(codec.decode(encoded) - (~classLength & key | ~key & classLength));
                    int increment = 1;
                    while (increment != 0) {
                        int sum = classLength ^ increment;
                        increment = (classLength & increment) << 1;
                        classLength = sum;
                    }
                }
                Class<?> targetClass = c_2.b(classChars, 0, classLength);
                Class<?>[] parameterTypes = new Class[2];
                int seedValue = SeedUtil.nextInt();
                int seedMask = (~seedValue | 0xbf2b2e76) & (0x40d4d189 | seedValue);
                int firstTwister = MersenneTwister.nextInt();
                int secondTwister = MersenneTwister.nextInt();
                parameterTypes[0] = Class.forName(CryptoUtils.decode("",
                        (short) (seedMask & ~firstTwister | ~seedMask & firstTwister), (short) (~secondTwister & 0x786 | ~0x786 & secondTwister)));
                int secureValue = RandomSource.nextSecureInt();
                short typeKey = (short) ((~secureValue & 0xf73a2f7d | 0x8c5d082 & secureValue) ^ MersenneTwister.nextInt());
                int[] typeChars = new int[16];
                CharCursor typeCursor = new CharCursor("");
                int typeLength = 0;
                while (typeCursor.hasNext()) {
                    int encoded = typeCursor.next();
                    Codec codec = Codec.forChar(encoded);
                    int decoded = codec.decode(encoded);
                    // (typeKey & typeKey) + (typeKey | typeKey) + typeKey is 3*typeKey, e.g. 21
                    // for a key of 7, wrapping on overflow.
                    int tripled = (typeKey & typeKey) + (typeKey | typeKey) + typeKey;
                    typeChars[typeLength] = androidx.activity.result.d_2.e(tripled & typeLength, tripled | typeLength, decoded, codec);
                    typeLength++;
                }
                parameterTypes[1] = c_2.b(typeChars, 0, typeLength);
                // The method receives the Context and null for its second parameter.
                Object[] arguments = {context, null};
                int twisterMask = MersenneTwister.nextInt() ^ 0xe8c72d37;
                int twisterValue = MersenneTwister.nextInt();
                Method method = targetClass.getDeclaredMethod(ReflectionHelper.deobfuscateString("",
                        (short) ((~twisterValue | 0xfffff6e2) & (twisterValue | 0x91d)), (short) (twisterMask ^ MersenneTwister.nextInt())), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(null, arguments);
                    // Returning after a successful call keeps this branch from falling through
                    // into case 5.
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            case 5: {
                Context context = (Context) params[0];
                MessageConfig config = MessageConfig.INSTANCE;
                int generated = SeedGenerator.nextInt();
                int generatedMask = (~generated | 0x9afae753) & (0x650518ac | generated);
                int secureValue = RandomSource.nextSecureInt();
                Defaults.value = String.valueOf(PermissionUtil.decode("", (short) (generatedMask & ~secureValue | ~generatedMask & secureValue)));
                // message is config.message only when 19922 modulo (0xa4c0b52 XOR cached seed)
                // equals 1; otherwise null is passed.
                String message = 19922 % (0xa4c0b52 ^ SeedStore.resolveCachedInt()) != 1 ? null : config.message;
                float ratio = Defaults2.ratio;
                if (Math.random() == Math.ceil(ratio)) {
                    Counter.value = (int) (CountHolder.count - (Float.intBitsToFloat(1073741824) * ratio - CounterHolder.counter));
                }
                int randomValue = RandomSource2.nextInt();
                short classKey = (short) ((~randomValue & 0x2d125815 | 0xd2eda7ea & randomValue) ^ RandomSource.nextSecureInt());
                int classSeed = RandomSource.nextSecureInt();
                Class<?> targetClass = Class.forName(FormatUtils.decode("",
                        classKey, (short) (~classSeed & 0x7cba | ~0x7cba & classSeed)));
                Class<?>[] parameterTypes = new Class[2];
                int twisterValue = MersenneTwister.nextInt();
                short firstTypeKey = (short) ((~twisterValue | 0x1738f70a) & (0xe8c708f5 | twisterValue) ^ MersenneTwister.nextInt());
                int firstTypeSeed = MersenneTwister.nextInt();
                parameterTypes[0] = Class.forName(SystemUtils.decode("",
                        firstTypeKey, (short) ((~firstTypeSeed | 0xffff9793) & (firstTypeSeed | 0x686c))));
                int hash = BitMixer.getHash();
                int hashMask = (~hash | 0x133b02bb) & (0xecc4fd44 | hash);
                int seedValue = SeedUtil.nextInt();
                parameterTypes[1] = Class.forName(IoUtils.decode("", (short) ((~hashMask | ~seedValue) & (seedValue | hashMask))));
                int sizeSeed = SeedUtil.nextInt();
                // The array length comes from the seed mask; it must be at least 2 for the two
                // stores below and exactly 2 for invoke to accept the two-parameter method.
                Object[] arguments = new Object[~sizeSeed & 0x40d4e84d | 0xbf2b17b2 & sizeSeed];
                arguments[0] = context;
                arguments[1] = message;
                int methodSeed = MersenneTwister.nextInt();
                Method method = targetClass.getDeclaredMethod(CryptoUtils.decrypt("",
                        (short) ((~methodSeed | 0xffffd24e) & (methodSeed | 0x2db1))), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                break;
            }
        }
    }
}
