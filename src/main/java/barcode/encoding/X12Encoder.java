/*
 * Encodes a restricted character set in groups of three, mapping each character to a value below
 * 40 and passing the buffer to I0 each time it holds a multiple of three values. encode reads from
 * the shared context until the message runs out or s0 gives a result other than 3. It then calls
 * f0, which moves pos back over the buffered values and writes codeword 254 in all but a few end
 * cases.
 */
package barcode.encoding;

import androidx.activity.b0_2;

public final class X12Encoder extends b0_2 {
    
    @Override
    public final int O(char c, StringBuilder sb) {
        // Carriage return, space, '*' and '>' take values 0 to 3, digits take 4 to 13 and capitals
        // 14 to 39; for example 'C' gives 2 + 14 = 16. Any other character goes to h0 and appends
        // nothing here, yet 1 is still returned.
        if (c != 13) {
            if (c != ' ') {
                if (c != '*') {
                    if (c != '>') {
                        if (c >= '0' && c <= '9') {
                            sb.append((char) ((c - '0') + 4));
                        }
                        else if (c >= 'A' && c <= 'Z') {
                            sb.append((char) ((c - 'A') + 14));
                        }
                        else {
                            h0(c);
                        }
                    } else {
                        sb.append((char)2);
                    }
                } else {
                    sb.append((char)1);
                }
            } else {
                sb.append((char)3);
            }
        } else {
            sb.append((char)0);
        }
        return 1;
    }
    
    @Override
    public final int W() {
        return 3;
    }

    @Override
    public final void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreChars()) {
            char c = context.getCurrentChar();
            context.pos += 1;
            O(c, buffer);
            // Nothing goes to I0 until the buffer length is a multiple of three.
            if (buffer.length() % 3 != 0) {
                continue;
            }
            I0(context, buffer);
            int offset = context.pos;
            // The loop goes on only while s0 returns 3 for the text from pos; any other result
            // records lastEncodation 0 and leaves the loop.
            if (s0(context.msg, offset, 3) != 3) {
                context.lastEncodation = 0;
                break;
            }
        }
        f0(context, buffer);
    }
    
    @Override
    public final void f0(EncoderContext context, StringBuilder buffer) {
        context.updateSymbolInfo(context.getCodewordCount());
        // Free data codewords left in the chosen symbol after those already written.
        int available = context.symbolInfo2.dataCapacity - context.getCodewordCount();
        int count = buffer.length();
        // pos moves back by the buffer length, so characters whose values are still buffered count
        // as remaining.
        context.pos -= count;
        // write codeword 254 unless exactly one character remains for exactly one free codeword
        if (context.msg.length() - context.skipAtEnd - context.pos > 1
                || available > 1
                || context.msg.length() - context.skipAtEnd - context.pos != available) {
            // For example, 1 character left with 1 codeword free skips it, as does 0 left with 0
            // free; 2 characters left, or 2 codewords free, writes it.
            context.writeCodeword('\u00fe');
        }
        // A value already recorded is kept; only the unset -1 becomes 0.
        if (context.lastEncodation < 0) {
            context.lastEncodation = 0;
        }
    }
}
