/*
 * Supplies the two strings for the ReflectiveRecord2 constructor and shortens JSON text to a
 * measured size. The constructor builds a tag from code points and gets a message by reflectively
 * invoking a static method, whose class, parameter type and name are all decoded, with the JSON
 * parameters. trimToLimit measures a JSON string through another reflectively resolved static
 * method. While that measure is above 8000, it truncates or removes the field with the longest
 * value and measures again. rethrow passes checked exceptions through unchanged, without declaring
 * them.
 */
package app.loader;

import com.applovin.impl.mediation.ads.c_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonSizeLimiter extends ReflectiveRecord2 {
    
    public JsonSizeLimiter(final Record record, final JSONObject parameters) throws JSONException, ClassNotFoundException,
                                                                                    IllegalAccessException,
                                                                                    NoSuchFieldException,
                                                                                    NoSuchMethodException,
                                                                                    InvocationTargetException {
        // The work is delegated through this(...) because Java runs no statements before the super
        // call, so decodeArgs must produce both strings as an argument expression.
        this(record, decodeArgs(parameters));
    }

    /** Passes the decoded tag and message to the super constructor. */
    private JsonSizeLimiter(final Record record, final String[] tmp) {
        // decodeArgs always returns a two-element array: the tag at index 0 and the message at
        // index 1.
        super(record, tmp[0], tmp[1]);
    }

    /**
     * Retrieves resources needed by super constructor.
     * @param parameters the parameters handed to the decoded method.
     * @return string array containing resources.
     * @throws JSONException if unable to parse parameters.
     * @throws ClassNotFoundException if unable to access classes.
     * @throws NoSuchFieldException if unable to access fields.
     * @throws NoSuchMethodException if unable to access methods.
     * @throws IllegalAccessException if unable to access methods.
     * @throws InvocationTargetException if unable to invoke methods.
     */
    private static String[] decodeArgs(JSONObject parameters) throws JSONException, ClassNotFoundException,
                                                                     IllegalAccessException,
                                                                     NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        final String LOGGER_TAG;
        {
            final int key = BitMixer.getHash();
            final short key0 = (short) (BitMixer.getHash() ^ 0x4985);
            // key1 combines one hash with fixed masks and XORs in a second hash, so each call to
            // BitMixer.getHash feeds a different part of the key.
            final short key1 = (short) ((~key & 0x133b2e58 | 0xecc4d1a7 & key) ^ BitMixer.getHash());

            // The tag buffer holds 16 code points; a longer decoded tag would throw
            // ArrayIndexOutOfBoundsException.
            final int[] char0Array = new int[16];
            final CodePointIterator iterator = new CodePointIterator("");
            int tagPos = 0;
            while (iterator.hasNext()) {
                final int codePoint = iterator.nextCodePoint();
                final Codec codec2 = Codec.forCode(codePoint);
                final int c2 = codec2.shiftValue(codePoint);
                final short[] keys = StringTable.keys;
                final short tableKey = keys[tagPos % keys.length];
                // Each position mixes a table key, picked cyclically by tagPos % keys.length, with
                // 2*key0 + tagPos*key1; at position 3 that is keys[3 % keys.length] ^ (2*key0 +
                // 3*key1).
                final int mixed = tableKey ^ (key0 + key0 + tagPos * key1);
                char0Array[tagPos] = codec2.transformValue(mixed + c2);
                tagPos++;
            }

            LOGGER_TAG = new String(char0Array, 0, tagPos);
        }

        final String className;
        {
            final int v0 = PcgRandom.nextInt();
            final int v1 = ~v0 & 0xa218fccb | 0x5de70334 & v0;
            final int v2 = BitMixer.getHash();
            className = TextDecoder.decode("", (short) ((~v1 | ~v2) & (v2 | v1)));
        }
        // Class.forName throws ClassNotFoundException when the decoded name does not resolve, and
        // that exception reaches the constructor's caller.
        final Class<?> aClass = Class.forName(className);

        final Class<?> paramType;
        {
            final int typeKey = MersenneTwister.nextInt() ^ 0xe8c71c5d;
            final int offsetKey = SeedGenerator.nextInt();
            final short offset = (short) ((~offsetKey | 0xffffe2f6) & (offsetKey | 0x1d09));
            final int stepKey = SeedGenerator.nextInt();
            final short step = (short) (typeKey & ~stepKey | ~typeKey & stepKey);

            final int[] charArray2 = new int[19];
            final CodePointIterator typeIterator = new CodePointIterator("");
            int typePos = 0;
            while (typeIterator.hasNext()) {
                final int codePoint = typeIterator.nextCodePoint();
                final Codec codec2 = Codec.forCode(codePoint);
                // Each code point has (typePos * step ^ offset) subtracted, so the adjustment
                // changes with position; the buffer holds 19 code points.
                charArray2[typePos] = codec2.transformValue(codec2.shiftValue(codePoint) - (typePos * step ^ offset));
                typePos++;
            }

            paramType = c_2.b(charArray2, 0, typePos);
        }

        final String methodName;
        {
            final int v0 = BitMixer.getHash();
            methodName = PairKeyDecoder.decode("", (short) (SeedGenerator.nextInt() ^ 0x4131),
                                               (short) ((~v0 | 0xecc4f1b2) & (0x133b0e4d | v0) ^ SeedGenerator.nextInt()));
        }
        
        final String msg;
        // getDeclaredMethod only finds methods declared on that class itself, including private
        // ones, which is why setAccessible(true) comes before invoke.
        final Method method = aClass.getDeclaredMethod(methodName, paramType);
        try {
            method.setAccessible(true);
            // The receiver is null, so the target must be static; a non-String result makes the
            // cast throw ClassCastException.
            final String invoke = (String) method.invoke(null, parameters);
            msg = invoke;
        } catch (InvocationTargetException e) {
            // The cause is unwrapped so the caller sees the invoked method's own exception instead
            // of the reflective wrapper.
            throw rethrow(e.getCause());
        }

        return new String[] { LOGGER_TAG, msg };
    }
    
    /**
     * Shrinks the largest fields until the measured size of the JSON is at most 8000.
     * @param json the json object.
     * @return the json string, within the size limit.
     * @throws JSONException if json is invalid.
     */
    public static String trimToLimit(JSONObject json) throws JSONException {
        try {

            // We will remove largest field until the length is less.
            JSONObject workingCopy = new JSONObject(json.toString());
            String jsonString = workingCopy.toString();

            while(true) {

                // Check the string really is too big.
                int length;
                {

                    // The measuring class and method are resolved again on every pass of the loop.
                    Class<?> sizeClass = Class.forName(IoUtils.decodeString("", (short) (SeedUtil.nextInt() ^ 0xffff9759)));

                    final short typeKey = (short) (PcgRandom.nextInt() ^ 0xfffff7eb);
                    final int[] typeChars = new int[16];
                    final CodePointIterator typeIterator = new CodePointIterator("");
                    int typePos = 0;
                    while (typeIterator.hasNext()) {
                        final int codePoint = typeIterator.nextCodePoint();
                        final Codec codec = Codec.forCode(codePoint);
                        // Each code point is shifted by typeKey ^ typePos, so the key differs at
                        // each of the up to 16 positions.
                        typeChars[typePos] = codec.transformValue((typeKey ^ typePos) + codec.shiftValue(codePoint));
                        typePos++;
                    }
                    final Class<?> sizeParamType = c_2.b(typeChars, 0, typePos);

                    final int nameKey1 = SeedUtil.nextInt();
                    final int nameKey2 = SeedUtil.nextInt();
                    Method sizeMethod = sizeClass.getDeclaredMethod(ReflectiveLoader2.decodeTwoKeys("",
                            (short) (~nameKey1 & ~0xee4 | 0xee4 & nameKey1), (short) (~nameKey2 & ~0x584 | 0x584 & nameKey2)), sizeParamType);

                    Object sizeResult;
                    try {
                        sizeMethod.setAccessible(true);
                        sizeResult = sizeMethod.invoke(null, jsonString);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    // The reflective result must be an Integer, otherwise the cast throws
                    // ClassCastException.
                    length = ((Integer)sizeResult).intValue();
                }

                // The loop ends as soon as the measured size is 8000 or less; an input already
                // within the limit comes back as its re-serialized text.
                if (length <= 8000) {
                    break;
                }

                // Find the largest field.
                String name;
                String value;
                {

                    // hub keeps the index of the longest value and amo its length; the strict >
                    // keeps the first of equal-length fields, and if every value is empty hub
                    // stays 0.
                    int hub = 0;
                    int amo = 0;

                    for(int x=0;x<workingCopy.names().length();x++) {
                        // Values are compared by the length of their toString form, so nested
                        // objects and arrays count by their serialized text.
                        String temp_value = workingCopy.get(workingCopy.names().get(x).toString()).toString();
                        if (temp_value.length() > amo) {
                            amo = temp_value.length();
                            hub = x;
                        }
                    }

                    name = workingCopy.names().get(hub).toString();
                    value = workingCopy.get(name).toString();
                }

                // Remove the part above the limit
                {

                    final int classKey1 = BitMixer.getHash();
                    final int classKey2 = BitMixer.getHash();
                    Class<?> aClass2 = Class.forName(ArchiveLoader.decodeWithKeys("", (short) (~classKey1 & 0x5436 | ~0x5436 & classKey1),
                                                                                  (short) (~classKey2 & 0x5898 | ~0x5898 & classKey2)));

                    final short v1;
                    {
                        final int v00 = MersenneTwister.nextInt();
                        v1 = (short) (~v00 & 0xf59 | ~0xf59 & v00);
                    }
                    final short v2 = (short) (MersenneTwister.nextInt() ^ 0x4695);

                    final Class<?> paramType2;
                    {
                        final int[] char0Array = new int[16];
                        final CodePointIterator iterator2 = new CodePointIterator("");
                        int charPos = 0;
                        while (iterator2.hasNext()) {
                            final int codePoint = iterator2.nextCodePoint();
                            final Codec codec2 = Codec.forCode(codePoint);
                            final int c2 = codec2.shiftValue(codePoint);
                            final int step = charPos * v2;
                            char0Array[charPos] = codec2.transformValue(((step | v1) & (~v1 | ~step)) + c2);
                            charPos++;
                        }

                        paramType2 = c_2.b(char0Array, 0, charPos);
                    }

                    final String methodName;
                    {
                        final int v0 = SeedStore.resolveCachedInt();
                        methodName = StringTable.decodeShifted("", (short) ((~v0 | 0xffffe9bc) & (v0 | 0x1643)));
                    }

                    Method method2 = aClass2.getDeclaredMethod(methodName, paramType2);

                    Object invoke2;
                    try {
                        method2.setAccessible(true);
                        invoke2 = method2.invoke(null, jsonString);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    // amo3 is the excess over 8000 as measured by the second method; for a measure
                    // of 8300 and a 500-character value, the first 200 characters are kept, while
                    // a 250-character value would be removed.
                    int amo3 = ((Integer)invoke2).intValue() - 8000;

                    if (amo3 >= value.length()) {
                        workingCopy.remove(name);
                    } else {
                        String temp_value = value.substring(0, value.length() - amo3);
                        // The shortened value is stored as a String, so a truncated nested object
                        // or array becomes plain text in the output.
                        workingCopy.put(name, temp_value);
                    }

                    // The object is re-serialized and measured again on the next pass, since
                    // quoting and escaping mean that cutting n characters need not shrink the
                    // measure by exactly n.
                    jsonString = workingCopy.toString();
                }
            }
            return jsonString;
        } catch (Throwable t) {
            // Every Throwable, including the checked exceptions from reflection, is rethrown
            // unchanged through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * The cast to the type variable T is erased, so no checked exception has to be declared; the
     * RuntimeException return type lets callers write throw rethrow(e), and the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        //noinspection unchecked
        throw (T) t;
    }
}
