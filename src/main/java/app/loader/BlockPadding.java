package app.loader;

import androidx.fragment.app.l_2;

import com.applovin.impl.mediation.ads.c_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * This class implements the ByteCodec interface to provide block padding
 * functionality. It supports adding and removing padding from byte arrays based
 * on the block size.
 */
public class BlockPadding implements ByteCodec {

    // Minimum block size for padding
    public static final int MIN_BLOCK_SIZE = 2;

    // Maximum padding value
    public static final int MAX_PAD = 255;

    /**
     * Validates the block size for padding. Throws an IllegalArgumentException
     * if the block size is not within the acceptable range. The bounds are
     * derived from key values at runtime.
     *
     * @param minBlockSize The block size to check.
     */
    public static void validateBlockSize(int minBlockSize) {
        int upperKey = KeyStream.nextKey();
        if (minBlockSize <= ((~upperKey | 0x5de70342) & (0xa218fcbd | upperKey))) {
            int lowerKey = MaskSource.nextKey();
            if (minBlockSize >= ((~lowerKey | 0x1738b687) & (0xe8c74978 | lowerKey))) {
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Adds padding to a byte array to make its length a multiple of the specified
     * block size.
     *
     * @param buff  The input byte array.
     * @param size  The size of the data in the buffer.
     * @param block The block size for padding.
     * @return The padded byte array.
     */
    @Override
    public byte[] pad(byte[] buff, int size, int block) throws IllegalAccessException, NoSuchMethodException {
        try {
            int saltKey = SaltSource.nextKey();
            short key = (short) (~saltKey & 0x56f2 | ~0x56f2 & saltKey);
            int[] codes = new int[5];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextDecoded();
                CharMapper mapper = CharMapper.of(ch);
                codes[count] = l_2.f(key, key, count, mapper.toCode(ch), mapper);
                count++;
            }
            Class<?> cls = c_2.b(codes, 0, count);
            Class<?>[] cla = new Class<?>[]{int.class};
            Object[] c = new Object[]{block};
            int nameKey = KeyStream.nextKey();
            // Runs a check on the block size through reflection.
            Method method = cls.getDeclaredMethod(StringUnmasker.unmask("",
                    (short) ((~nameKey | 0x22fb) & (nameKey | 0xffffdd04))), cla);
            try {
                method.setAccessible(true);
                method.invoke(null, c);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            int pad = block - size % block;
            byte[] ret = buff.length != size + pad ? Arrays.copyOf(buff, size + pad) : buff;
            Arrays.fill(ret, size, ret.length, (byte) pad);
            return ret;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the actual size of the unpadded data in a buffer.
     *
     * @param buffer The input byte array.
     * @return The size of the unpadded data.
     */
    @Override
    public int unpadLength(byte[] buffer) {
        byte padByte = buffer[buffer.length - 1];
        int padValue = padByte & 0xff;
        int packetSize = buffer.length - padValue;
        for (int i = 1; i < padValue; i++) {
            if (buffer[buffer.length - 1 - i] != padByte) {
                throw new IllegalArgumentException();
            }
        }
        return packetSize;
    }

    /**
     * Removes padding from a byte array and returns the unpadded data.
     *
     * @param buffer The input byte array.
     * @return The unpadded data.
     */
    @Override
    public byte[] strip(byte[] buffer) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            int streamKey = KeyStream.nextKey();
            int mixedKey = (~streamKey | 0x5de716d9) & (0xa218e926 | streamKey);
            int firstKey = RandomSource.nextSecureInt();
            int secondKey = RandomSource.nextSecureInt();
            Class<?> cls = Class.forName(PairDecoder.decode("", (short) (~firstKey & 0x3016 | ~0x3016 & firstKey),
                    (short) ((~mixedKey | ~secondKey) & (secondKey | mixedKey))));
            Class<?>[] cla = new Class<?>[]{byte[].class};
            Object[] c = new Object[]{buffer};
            int tokenKey = TokenSource.nextKey();
            short key = (short) (~tokenKey & ~0x2680 | 0x2680 & tokenKey);
            int[] codes = new int[2];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextDecoded();
                CharMapper mapper = CharMapper.of(ch);
                int code = mapper.toCode(ch);
                codes[count] = mapper.fromCode(key + count + code);
                count++;
            }
            Method method = cls.getMethod(new String(codes, 0, count), cla);
            int size;
            try {
                method.setAccessible(true);
                Object obj = method.invoke(this, c);
                size = ((Integer) obj).intValue();
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            return Arrays.copyOf(buffer, size);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
