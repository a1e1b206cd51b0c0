/*
 * Carries one long value that is stored and read back through reflection, with field, class and
 * method names built at run time from decoder calls and key sources. The constructor stores x into
 * a reflectively named public field. writeTo reads two reflectively named fields and passes each,
 * as a long, to a reflectively found one-argument long method on the stream, the first before the
 * second. Exceptions thrown inside those methods are unwrapped and rethrown unchecked.
 */
package app.loader;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveLongHolder extends ReflectiveBase {

	/**
	 * The constructor never assigns this field directly; any value comes through the reflective
	 * write below.
	 */
	public long x;

	public ReflectiveLongHolder(CommandContext ctx, long x) {
		super(ctx);
		int hash = BitMixer.getHash();
		String className = TextDecoder.decode("", (short) (~hash & 0xfaf | ~0xfaf & hash));
		int shiftKey = ShiftSource.nextKey();
		int mask = ~shiftKey & 0xd2edfad2 | 0x2d12052d & shiftKey;
		int tokenKey = TokenSource.nextKey();
		short key = (short) (mask & ~tokenKey | ~mask & tokenKey);
		int offsetKey = TokenSource.nextKey();
		short offset = (short) (~offsetKey & ~0x2864 | 0x2864 & offsetKey);
		int[] codes = new int[1];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.nextDecoded();
			CharMapper mapper = CharMapper.of(ch);
			// Each code is shifted down by key plus its index and up by offset, so code 100, key
			// 10, index 0 and offset 5 give 95; the one-slot array fits a single character.
			int diff = mapper.toCode(ch) - (key + count);
			codes[count] = mapper.fromCode(diff + offset);
			count++;
		}
		String fieldName = new String(codes, 0, count);
		Long boxed = x;
		// The field is set through reflection; failures are ignored.
		try {
			Field b = Class.forName(className).getField(fieldName);
			b.setAccessible(true);
			b.set(this, boxed);
		} catch (Throwable bad) {
		}
	}

	@Override
	public void writeTo(LongOutputStream stream) throws IOException {
		try {
			int scrambleKey = ScrambleSource.nextKey();
			String className = TableCipher.unmask("",
					(short) ((~scrambleKey | 0x133b056e) & (0xecc4fa91 | scrambleKey) ^ KeyStream.nextKey()));
			int hashKey = BitMixer.getHash() ^ 0xf5b3869d;
			short firstKey = (short) (KeyStream.nextKey() ^ 0xffffec5d);
			int streamKey = KeyStream.nextKey();
			String fieldName = PairDecoder.decodePair("", firstKey, (short) (hashKey & ~streamKey | ~hashKey & streamKey));
			Object second = null;
			Object first = null;
			try {
				// getField finds only public fields, including inherited ones, so the name can
				// resolve to a field declared in ReflectiveBase.
				Field b = Class.forName(className).getField(fieldName);
				b.setAccessible(true);
				first = b.get(this);
			} catch (Throwable bad) {
			}
			Object[] c = new Object[1];
			long value = ((Integer) first).intValue();
			int typeKey = ScrambleSource.nextKey();
			Class<?> cls_stream1 = Class.forName(ShortCipher.decode("", (short) (~typeKey & 0x5cfc | ~0x5cfc & typeKey)));
			Class<?>[] cla = new Class<?>[]{long.class};
			c[0] = value;
			short methodKey = (short) (TokenSource.nextKey() ^ 0xffffcb13);
			int tokenKey = TokenSource.nextKey();
			Method method = cls_stream1.getMethod(TextDecoder.decodePair("", methodKey,
					(short) ((~tokenKey | 0x1999) & (tokenKey | 0xffffe666))), cla);
			try {
				method.setAccessible(true);
				method.invoke(stream, c);
			} catch (InvocationTargetException ex) {
				// Unwrapping hands the caller the stream's own exception, such as an IOException,
				// instead of the reflective wrapper.
				throw ex.getCause();
			}
			int maskKey = MaskSource.nextKey();
			short base = (short) ((~maskKey | 0xfffffec3) & (maskKey | 0x13c));
			int offsetKey = MaskSource.nextKey();
			short offset = (short) (~offsetKey & 0x5d91 | ~0x5d91 & offsetKey);
			int[] codes = new int[4];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int ch = cursor.nextDecoded();
				CharMapper mapper = CharMapper.of(ch);
				// Each code becomes base plus index plus its own code plus offset, so base 2,
				// index 1, code 100 and offset 3 give 106; four slots limit the length.
				codes[count] = mapper.fromCode(base + count + mapper.toCode(ch) + offset);
				count++;
			}
			String ownerName = new String(codes, 0, count);
			String secondField = NameDecoder.decode("", (short) (ShiftSource.nextKey() ^ 0x6bf5));
			try {
				Field a = Class.forName(ownerName).getField(secondField);
				a.setAccessible(true);
				second = a.get(this);
			} catch (Throwable bad) {
			}
			Object[] d = new Object[1];
			// If the lookup above failed, second is null, and unboxing throws
			// NullPointerException, which the outer catch rethrows.
			long longValue = (Long) second;
			int classKey = MaskSource.nextKey();
			Class<?> cls_stream2 = Class.forName(KeyedDecoder.decode("", (short) ((~classKey | 0xffffd4b9) & (classKey | 0x2b46))));
			Class<?>[] cla2 = new Class<?>[]{long.class};
			d[0] = longValue;
			int firstShift = ShiftSource.nextKey();
			int secondShift = ShiftSource.nextKey();
			Method method2 = cls_stream2.getMethod(DualKeyDecoder.decode("", (short) (~firstShift & 0x41c9 | ~0x41c9 & firstShift),
					(short) ((~secondShift | 0xffffe413) & (secondShift | 0x1bec))), cla2);
			try {
				method2.setAccessible(true);
				method2.invoke(stream, d);
			} catch (InvocationTargetException ex) {
				throw ex.getCause();
			}
		} catch (Throwable bad) {
			throw sneakyThrow(bad);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Type erasure makes this cast unchecked, so the throwable leaves unchanged without being
		// declared; the RuntimeException return type lets callers write throw.
		throw (T) thrown;
	}

}
