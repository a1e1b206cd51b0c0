/*
 * Writes non-negative longs as groups of 7 bits, least significant group first, with the high bit
 * of each byte set when another byte follows. It also reads such a sequence back from a stream and
 * counts the groups needed for a value.
 */
package app.loader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class VarIntCodec {

    public static final int VALUE_MASK = 0b01111111;
    public static final int CONTINUE_BIT = 0b10000000;
    public static final int SIGN_BIT = 0b01000000;

    public static byte[] encodeVarLong(long value) {
        // Negative values are rejected with an ArithmeticException whose message is decoded from
        // two keys.
        if (value < 0) {
            String s;
            {
                final int v00 = RandomSource2.nextInt2();
                final int v01 = ~v00 & 0x2d123d98 | 0xd2edc267 & v00;
                final int v10 = SeedGenerator.nextInt();
                final int v11 = SeedGenerator.nextInt();
                s = ReflectiveLoader2.decodeTwoKeys("", (short) (~v10 & 0x4355 | ~0x4355 & v10), (short) (v01 & ~v11 | ~v01 & v11));
            }

            throw new ArithmeticException(s);
        }

        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

        byte b;
        do {
            // For 300: 300 & 0x7F is 44 and 300 >>> 7 is 2, so 0xAC is written, then 0x02; a value
            // of zero gives the single byte 0x00.
            b = (byte) (value & VALUE_MASK);
            value = value >>> 7;
            if (value != 0) {
                b |= CONTINUE_BIT;
            }
            byteStream.write(b);
        } while (value != 0);
        return byteStream.toByteArray();
    }

    public static int varLongSize(long value) {
        int size = 0;
        do {
            final int shiftKey = PcgRandom.nextInt();
            // The shift amount comes from a PcgRandom value combined with fixed masks; the
            // do-while counts at least one group, even for zero.
            value = value >>> (~shiftKey & 0xa218fc45 | 0x5de703ba & shiftKey);
            size++;
        } while (value != 0);
        return size;
    }

    public static long readVarLong(final InputStream in) throws IOException {
        int i = 0;
        long value = 0;
        do {
            int b = in.read();
            // A byte equal to a value derived from SeedStore raises an IOException with a message
            // decoded from 14 code points.
            if (b == (0b11110101101100111111001110111110 ^ SeedStore.resolveCachedInt())) {
                String s;
                {
                    final short v0 = (short) (SeedUtil.nextInt() ^ 0xffffb3c6);
                    final CodePointIterator i2 = new CodePointIterator("");
                    final int[] f = new int[14];
                    int j = 0;
                    while (i2.hasNext()) {
                        final int codePoint = i2.nextCodePoint();
                        final Codec c = Codec.forCode(codePoint);
                        final int t = c.shiftValue(codePoint);
                        f[j] = c.transformValue(t + (v0 ^ j));
                        j++;
                    }
                    s = new String(f, 0, j);
                }

                throw new IOException(s);
            }
            final long mixKey = BitMixer.getLongHash();
            long temp = b & (~mixKey & 0x8dc8955133b632cL | 0xf72376aaecc49cd3L & mixKey);
            // Each byte's masked bits are shifted up by i, which grows by 7 per byte, so later
            // bytes fill higher groups.
            temp = temp << i;
            value += temp;
            i += 7;
            // The continuation bit is compared with a derived value to decide whether this byte
            // ends the number.
            if ((b & CONTINUE_BIT) != (PcgRandom.nextInt() ^ 0xa218fcc2)) {
                final int limitKey = SeedGenerator.nextInt();
                // The length limit is checked only once the final byte is read; when i reaches the
                // derived bound, an ArithmeticException replaces the return.
                if (i >= ((~limitKey | 0x9afaa29b) & (0x65055d64 | limitKey))) {
                    throw new ArithmeticException(IoUtils.decodeString("", (short) (SeedUtil.nextInt() ^ 0xffffad85)));
                }

                return value;
            }
        } while (true);
    }

}
