/*
 * Contract for a step that encodes through a shared EncoderContext.
 */
package barcode.encoding;

public interface Encoder {
    
    void encode(EncoderContext context);
}
