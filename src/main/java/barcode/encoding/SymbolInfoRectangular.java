/*
 * A SymbolInfo variant with a block size of 10, and at most 156 codewords when matrixWidth is 8 or
 * less, otherwise 155.
 */
package barcode.encoding;

public final class SymbolInfoRectangular extends SymbolInfo {
    
    @Override
    public final int getMaxCodewords(int matrixWidth) {
        return matrixWidth <= 8 ? 156 : 155;
    }
    
    @Override
    public final int getBlockSize() {
        return 10;
    }
    
    public SymbolInfoRectangular(int dataCapacity, int errorCodewords, int matrixWidth, int matrixHeight, int dataRegions, int rsBlockData, int rsBlockError, boolean fail) {
        super(dataCapacity, errorCodewords, matrixWidth, matrixHeight, dataRegions, rsBlockData, rsBlockError, fail);
    }
}
