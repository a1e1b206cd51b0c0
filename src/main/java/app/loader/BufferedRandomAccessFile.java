/*
 * Wraps RandomAccessFile with a read-ahead byte buffer. Reads are served from the buffer while the
 * logical position lies inside the buffered window; otherwise fill reloads the window starting at
 * that position. The logical position lives in filePointer and is what getFilePointer reports,
 * while the underlying file pointer runs ahead after each fill. Requests larger than the buffered
 * byte count bypass the buffer, and closing drops the buffer so later reads throw.
 */
package app.loader;

import androidx.activity.result.d_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BufferedRandomAccessFile extends RandomAccessFile {
    public static final int DEFAULT_BUFFER_SIZE = 8192;
    public byte[] buffer;
    public long bufferStart;
    /**
     * A value of -1 marks an empty buffer, so the first read() finds bufferIndex 0 >= -1 and
     * fills.
     */
    public int bufferLength = -1;
    /**
     * Offset of filePointer inside buffer; seek can leave it negative or past bufferLength, which
     * the reads treat as a miss.
     */
    public long bufferIndex;
    /**
     * Logical read position; after a fill the underlying file pointer may sit up to buffer.length
     * bytes further on.
     */
    public long filePointer;

    public BufferedRandomAccessFile(File file) throws FileNotFoundException {
        this(file, DEFAULT_BUFFER_SIZE);
    }

    public BufferedRandomAccessFile(File file, int bufferSize) throws FileNotFoundException {
        // The mode string is produced at run time by ReflectionHelper.decodeXorString from keys
        // drawn from RandomSource and mixMode.
        super(file, ReflectionHelper.decodeXorString("", (short) (RandomSource.nextSecureInt() ^ 0x1ec5),  mixMode(RandomSource2.nextInt2())));
        // The file is already open here, so a size of zero or less is rejected only after super
        // has run.
        if (bufferSize <= 0) {
            int hash = BitMixer.getHash();
            int mixed = ~hash & 0xecc4c47d | 0x133b3b82 & hash;
            int pcg = PcgRandom.nextInt();
            throw new IllegalArgumentException(IoUtils.decodeMessage("", (short) (mixed & ~pcg | ~mixed & pcg)));
        }
        this.buffer = new byte[bufferSize];
    }

    // Key for the mode string, computed here because the constructor must call super first
    private static short mixMode(int x) {
        return (short) ((~x & 0x2d121401 | 0xd2edebfe & x) ^ RandomSource.nextSecureInt());
    }

    private void fill() throws IOException {
        // Moves the underlying file back to the logical position, because reads served from the
        // buffer advance only filePointer; seek also rewrites bufferIndex, which is reset below.
        seek(filePointer);
        // This may return fewer bytes than buffer.length, or -1 at end of file, which the reads
        // then treat as an empty buffer.
        bufferLength = super.read(buffer, 0, buffer.length);
        bufferStart = filePointer;
        bufferIndex = 0;
    }

    @Override
    public void close() throws IOException {
        super.close();
        // A null buffer is the closed marker that isOpen checks.
        buffer = null;
    }

    @Override
    public long getFilePointer() throws IOException {
        return filePointer;
    }

    @Override
    public int read() throws IOException {
        if (isOpen()) {
            // The last term equals bufferStart + bufferLength, the end of the window; e.g. start
            // 0, length 8192 and filePointer 8192 lie outside it, so the buffer refills from 8192.
            if (bufferIndex < 0 || bufferIndex >= bufferLength || filePointer < bufferStart || filePointer >= (bufferStart | bufferLength) + (bufferStart & bufferLength)) {
                fill();
            }
            int result;
            if (bufferLength > 0) {
                // Masking turns the signed byte into 0 to 255, so only end of file yields -1.
                result = 0xFF & buffer[(int) bufferIndex];
                filePointer += 1;
                bufferIndex += 1;
            } else {
                result = -1;
            }
            return result;
        }
        int pcg = PcgRandom.nextInt();
        int mixed = ~pcg & 0xa218b082 | 0x5de74f7d & pcg;
        int hash = BitMixer.getHash();
        throw new IOException(FormatUtils.formatMessage("", (short) (mixed & ~hash | ~mixed & hash)));
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (isOpen()) {
            int pcg = PcgRandom.nextInt();
            if (bufferLength == ((~pcg | 0xa218fc42) & (0x5de703bd | pcg))) {
                fill();
            }
            // Requests larger than the buffered count read straight into the caller's array and
            // leave this buffer unchanged.
            if (length > bufferLength) {
                seek(filePointer);
                length = super.read(buffer, offset, length);
                // At the end of the file the read gives -1, which must not move the pointer back.
                filePointer += Math.max(length, 0);
            }
            else {
                // Refills unless the whole requested range lies inside the window; e.g.
                // bufferIndex 8000, length 500 and bufferLength 8192 give 8499 >= 8192, so a
                // refill happens.
                if (bufferIndex < 0 || bufferIndex + length - 1 >= bufferLength || filePointer < bufferStart || filePointer + length - 1 >= bufferStart + bufferLength) {
                    fill();
                }
                if (bufferLength > 0) {
                    // A refill near the end of the file may hold fewer bytes than asked for.
                    length = Math.min(length, bufferLength - (int) bufferIndex);
                    System.arraycopy(this.buffer, (int) bufferIndex, buffer, offset, length);
                    filePointer += length;
                    bufferIndex += length;
                }
                else {
                    length = -1;
                }
            }
            return length;
        }
        // Reached only when closed; the message is built from code points keyed by SeedUtil and
        // BitMixer values.
        int seed = SeedUtil.nextInt() ^ 0x40d49400;
        int hash = BitMixer.getHash();
        short key = (short) (seed & ~hash | ~seed & hash);
        // Builds the error message one code point at a time
        int[] codePoints = new int[26];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharTransform transform = CharTransform.of(codePoint);
            codePoints[count] = d_2.e(key & count, key | count, transform.apply(codePoint), transform);
            count++;
        }
        throw new IOException(new String(codePoints, 0, count));
    }

    @Override
    public void seek(long pos) throws IOException {
        super.seek(pos);
        filePointer = pos;
        // bufferIndex is relative to the current window; e.g. bufferStart 4096 and seek(100) give
        // -3996, which the read checks treat as a miss.
        bufferIndex = pos - bufferStart;
    }
    public boolean isOpen() {
        return buffer != null;
    }
}
