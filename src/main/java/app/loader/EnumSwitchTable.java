/*
 * Fills a lookup table from EntryKind ordinals to case numbers one through five. For each case,
 * the static block builds a class name and a static field name from decoder calls seeded by key
 * sources, reads that field by reflection, and stores the case number at the ordinal of the
 * resulting constant. The five steps run in a fixed order, so the key sources are called in the
 * same sequence on every load.
 */
package app.loader;

import java.lang.reflect.Field;

public class EnumSwitchTable {

	/**
	 * There is one slot per EntryKind constant, and any slot that is never written keeps zero.
	 */
	public static final int[] $SwitchMap$app$loader$EntryKind = new int[EntryKind.all().length];

	// Each constant is looked up by reflection and mapped to its case number.
	static {
		String firstClass = NameDecoder.unmask("", (short) (SaltSource.nextKey() ^ 0x5a63));
		int scrambleKey = ScrambleSource.nextKey();
		String firstField = TextDecoder.unmask("", (short) (~scrambleKey & 0xb1e | ~0xb1e & scrambleKey));
		Object fifth = null;
		Object first = null;
		try {
			// Any failure in the class or field lookup is swallowed, which leaves first null.
			Field field = Class.forName(firstClass).getDeclaredField(firstField);
			field.setAccessible(true);
			first = field.get(null);
		} catch (Throwable bad) {
		}
		try {
			// The constant's ordinal picks the slot, so if two steps resolved to the same
			// constant, the later case number would stay there.
			$SwitchMap$app$loader$EntryKind[((EntryKind) first).ordinal()] = 1;
		} catch (NoSuchFieldError bad) {
		}

		int maskKey = MaskSource.nextKey();
		String secondClass = TableCipher.decode("", (short) ((~maskKey | 0xfffff6c1) & (maskKey | 0x93e)));
		int saltKey = SaltSource.nextKey();
		String secondField = TextDecoder.decode("", (short) ((~saltKey | 0xfffff9a3) & (saltKey | 0x65c)));
		Object second = null;
		try {
			Field field = Class.forName(secondClass).getDeclaredField(secondField);
			field.setAccessible(true);
			second = field.get(null);
		} catch (Throwable bad) {
		}
		try {
			$SwitchMap$app$loader$EntryKind[((EntryKind) second).ordinal()] = 2;
		} catch (NoSuchFieldError bad) {
		}

		int thirdMask = MaskSource.nextKey();
		short thirdBase = (short) ((~thirdMask | 0xfffff20e) & (thirdMask | 0xdf1));
		short thirdOffset = (short) (MaskSource.nextKey() ^ 0x7eea);
		// The array holds at most five codes, so a longer decoded text would overflow it.
		int[] thirdCodes = new int[5];
		CharCursor thirdCursor = new CharCursor("");
		int thirdCount = 0;
		while (thirdCursor.hasNext()) {
			int ch = thirdCursor.nextDecoded();
			CharMapper mapper = CharMapper.of(ch);
			// Each code is shifted down by the base plus its index and up by the offset: code 120,
			// base 10, index 2 and offset 4 give 112.
			int diff = mapper.toCode(ch) - (thirdBase + thirdCount);
			thirdCodes[thirdCount] = mapper.fromCode(diff + thirdOffset);
			thirdCount++;
		}
		String thirdClass = new String(thirdCodes, 0, thirdCount);
		String thirdField = TableCipher.unmask("", (short) (KeyStream.nextKey() ^ 0xffffedcd));
		Object third = null;
		try {
			Field field = Class.forName(thirdClass).getDeclaredField(thirdField);
			field.setAccessible(true);
			third = field.get(null);
		} catch (Throwable bad) {
		}
		try {
			$SwitchMap$app$loader$EntryKind[((EntryKind) third).ordinal()] = 3;
		} catch (NoSuchFieldError bad) {
		}

		int baseHash = BitMixer.getHash();
		short fourthBase = (short) (~baseHash & 0x6585 | ~0x6585 & baseHash);
		int stepHash = BitMixer.getHash();
		short fourthStep = (short) (~stepHash & 0x25ee | ~0x25ee & stepHash);
		int[] fourthCodes = new int[5];
		CharCursor fourthCursor = new CharCursor("");
		int fourthCount = 0;
		while (fourthCursor.hasNext()) {
			int ch = fourthCursor.nextDecoded();
			CharMapper mapper = CharMapper.of(ch);
			int code = mapper.toCode(ch);
			// The table key cycles by index modulo the table length, so a three-entry table reuses
			// entry 0 at index 3.
			short[] table = TableCipher.table;
			short tableKey = table[fourthCount % table.length];
			// XOR binds looser than + and *, so this is tableKey ^ (index * step + 2 * base); with
			// index 2, step 5 and base 3, the right side is 16.
			int mixed = tableKey ^ fourthCount * fourthStep + (fourthBase + fourthBase);
			fourthCodes[fourthCount] = mapper.fromCode(mixed + code);
			fourthCount++;
		}
		String fourthClass = new String(fourthCodes, 0, fourthCount);
		String fourthField = ShortCipher.decode("", (short) (RandomSource.nextSecureInt() ^ 0x55d8));
		Object fourth = null;
		try {
			Field field = Class.forName(fourthClass).getDeclaredField(fourthField);
			field.setAccessible(true);
			fourth = field.get(null);
		} catch (Throwable bad) {
		}
		try {
			$SwitchMap$app$loader$EntryKind[((EntryKind) fourth).ordinal()] = 4;
		} catch (NoSuchFieldError bad) {
		}

		int fifthFirstKey = ScrambleSource.nextKey();
		int fifthSecondKey = ScrambleSource.nextKey();
		// The fifth class and field names each come from a two-key decoder, and both keys are
		// drawn from the same source one after the other.
		String fifthClass = TextDecoder.decodePair("", (short) (~fifthFirstKey & 0x5c4a | ~0x5c4a & fifthFirstKey),
				(short) (~fifthSecondKey & 0x2098 | ~0x2098 & fifthSecondKey));
		String fifthField = PairCipher.decode("", (short) (TokenSource.nextKey() ^ 0xffff8ae8),
				(short) (TokenSource.nextKey() ^ 0xffffcdda));
		try {
			Field field = Class.forName(fifthClass).getDeclaredField(fifthField);
			field.setAccessible(true);
			fifth = field.get(null);
		} catch (Throwable bad) {
		}
		try {
			$SwitchMap$app$loader$EntryKind[((EntryKind) fifth).ordinal()] = 5;
		} catch (NoSuchFieldError bad) {
		}
	}

}
