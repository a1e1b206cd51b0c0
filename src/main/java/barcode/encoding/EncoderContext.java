/*
 * Holds the mutable state that encoding steps share: the message reduced to ISO-8859-1 characters,
 * the read position, the codewords written so far and the symbol chosen to hold them. Encoders
 * read with getCurrentChar and advance pos themselves, append through writeCodeword, and call
 * updateSymbolInfo to choose a symbol with room for the codewords.
 */
package barcode.encoding;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {
    
    public final String msg;
    public final StringBuilder codewords;
    public int pos = 0;
    /**
     * Number of trailing characters that hasMoreChars treats as consumed; with length 10 and
     * skipAtEnd 2, reading stops at pos 8.
     */
    public int skipAtEnd = 0;
    public SymbolShapeHint shape;
    public int lastEncodation;
    public barcode.Dimension symbolInfo = null;
    public barcode.Dimension minSymbolInfo;
    public SymbolInfo symbolInfo2;
    
    public EncoderContext(String msg) {
        byte[] bytesISO88591 = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytesISO88591.length);
        int i = 0;
        for (int length = bytesISO88591.length; i < length; i++) {
            // Masking with 255 turns the signed byte into its 0 to 255 code, so byte -23 becomes
            // 233.
            char c = (char)(bytesISO88591[i] & 255);
            // an unmappable character is encoded as '?'
            if (c == '?' && msg.charAt(i) != '?')
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            sb.append(c);
        }
        this.msg = sb.toString();
        shape = SymbolShapeHint.FORCE_NONE;
        codewords = new StringBuilder(msg.length());
        // -1 means no encodation is recorded yet; X12Encoder replaces it with 0 when it finishes.
        lastEncodation = -1;
    }
    
    public final char getCurrentChar() {
        return msg.charAt(pos);
    }
    
    public final int getCodewordCount() {
        return codewords.length();
    }
    
    public final boolean hasMoreChars() {
        return pos < msg.length() - skipAtEnd;
    }
    
    public final void updateSymbolInfo(int minimum) {
        // A new symbol is looked up only when none is chosen yet or the current one holds fewer
        // than minimum data codewords.
        if (symbolInfo2 == null || minimum > symbolInfo2.dataCapacity) {
            symbolInfo2 = SymbolInfo.lookup(minimum,
                    shape, symbolInfo, minSymbolInfo);
        }
    }
    
    public final void writeCodeword(char codeword) {
        codewords.append(codeword);
    }
}
