/*
 * The contract each encoder picked by EncoderDispatcher meets: text, format and an EnumMap of
 * hints in, and an EncodedMatrix out or a WriterException.
 */
package barcode;

import com.google.zxing.WriterException;

import java.util.EnumMap;

import matrix.EncodedMatrix;

public interface BarcodeEncoder {
    EncodedMatrix encode(String contents, BarcodeFormat format, EnumMap hints) throws WriterException;
}
