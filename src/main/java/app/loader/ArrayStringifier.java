/*
 * Turns any object into text, with array contents spelled out: arrays of arrays get deep
 * formatting, object arrays and each of the eight primitive array types use the matching
 * Arrays.toString overload, and non-arrays use their own toString.
 */
package app.loader;

import java.util.Arrays;

public class ArrayStringifier {

	public static String stringify(Object arr) {
		Class<?> klass = arr.getClass();
		// Nested arrays are tested first because an int[][] is also an Object[]; deep formatting
		// turns {{1, 2}, {3}} into "[[1, 2], [3]]". A null argument fails at getClass with
		// NullPointerException.
		if (klass.isArray() && klass.getComponentType().isArray()) {
			return Arrays.deepToString((Object[]) arr);
		} else if (klass.isArray() && !klass.getComponentType().isPrimitive()) {
			return Arrays.toString((Object[]) arr);
		} else if (klass.isArray()) {
			Class<?> component = klass.getComponentType();
			if (component == long.class) {
				return Arrays.toString((long[]) arr);
			} else if (component == int.class) {
				return Arrays.toString((int[]) arr);
			} else if (component == short.class) {
				return Arrays.toString((short[]) arr);
			} else if (component == char.class) {
				return Arrays.toString((char[]) arr);
			} else if (component == byte.class) {
				return Arrays.toString((byte[]) arr);
			} else if (component == boolean.class) {
				return Arrays.toString((boolean[]) arr);
			} else if (component == float.class) {
				return Arrays.toString((float[]) arr);
			} else if (component == double.class) {
				return Arrays.toString((double[]) arr);
			} else {
				int key = BitMixer.getHash() ^ 0xa4c1876;
				int shift = ShiftSource.nextKey();
				throw new RuntimeException(StringUnmasker.unmask("", (short) ((~key | ~shift) & (shift | key))) + klass.getName());
			}
		} else {
			return arr.toString();
		}
	}

}
