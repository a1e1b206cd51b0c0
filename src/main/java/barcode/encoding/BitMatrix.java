/*
 * Writes the bits of a message's characters into a width by height byte grid, each character as an
 * eight-cell shape anchored at a given row and column. Every cell starts at -1, so unfilled cells
 * stay distinct from placed 0 and 1 bits. placeCharacter sets the shape and the bit order, and
 * placeBit wraps negative positions and writes the selected bit.
 */
package barcode.encoding;

import java.util.Arrays;

public final class BitMatrix {
    
    public final CharSequence text;
    public final int width;
    public final int height;
    public final byte[] matrix;
    
    public BitMatrix(String msg, int width, int height) {
        this.text = msg;
        this.width = width;
        this.height = height;
        matrix = new byte[width * height];
        Arrays.fill(matrix, (byte)-1);
    }
    
    /**
     * Fills the 3 by 3 block ending at (row, col) except its top-right cell: bits 1 and 2 go two
     * rows up, bits 3 to 5 one row up, and bits 6 to 8 on row itself.
     */
    public final void placeCharacter(int row, int col, int index) {
        int r = row - 2;
        int c = col - 2;
        placeBit(r, c, index, 1);
        placeBit(r, c + 1, index, 2);
        int ca = c + 2;
        placeBit(row - 1, c, index, 3);
        placeBit(row - 1, c + 1, index, 4);
        placeBit(row - 1, ca, index, 5);
        placeBit(row, c, index, 6);
        placeBit(row, c + 1, index, 7);
        placeBit(row, ca, index, 8);
    }

    public final void placeBit(int row, int col, int charIndex, int bitIndex) {
        char textChar;
        boolean bit;
        int matrixRow = row;
        int matrixCol = col;
        // negative positions wrap around to the opposite edge of the matrix
        if (matrixRow >= 0) {
            matrixCol = col;
        } else {
            // For example, height 10, row -1 and col 3 give row 9 and column 3 + 4 - (14 % 8) = 1.
            matrixRow = row + height;
            matrixCol = col + 4 - (height + 4) % 8;
        }
        if (matrixCol < 0) {
            matrixCol += width;
            matrixRow += 4 - (width + 4) % 8;
        }
        textChar = text.charAt(charIndex);
        // Bit 1 is the most significant: bitIndex 1 tests 1<<7 and bitIndex 8 tests 1<<0, so 'A'
        // (65, binary 01000001) sets bits 2 and 8.
        bit = ((1 << 8 - bitIndex) & textChar) != 0;
        matrix[(matrixRow * width + matrixCol)] = (byte)(bit ? 1 : 0);
    }
}
