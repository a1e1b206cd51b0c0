/*
 * Reads two unsigned 32-bit bounds from a byte array, start before end, and works out how many
 * whole chunks of chunkSize fit between them.
 */
package app.loader;

import java.io.IOException;

public class ChunkLayout {

    final public int chunkSize;
    final public long start;
    final public long end;
    final public int chunkCount;


    public ChunkLayout(byte[] data,int chunkSize, boolean littleEndian, boolean signed) throws IOException {

        SwappingInputStream in = new SwappingInputStream(data,littleEndian,signed);

        this.chunkSize=chunkSize;
        this.start=in.readUnsignedInt();
        this.end=in.readUnsignedInt();

        // Division truncates, so start 0, end 100 and chunkSize 32 give 3; a chunkSize of zero
        // throws ArithmeticException.
        this.chunkCount = (int)((this.end-this.start)/chunkSize);
    }

}
