/*
 * Picks a barcode encoder from the requested format and forwards the call to it unchanged. Each
 * call builds a new encoder object and the dispatcher has no fields, so nothing carries over
 * between calls. Contents, format and hints reach the chosen encoder exactly as given.
 */
package barcode;

import androidx.activity.b0_2;

import com.google.zxing.WriterException;
import com.vungle.warren.utility.a0_2;

import java.util.EnumMap;

import encoders.CodabarEncoder;
import encoders.Code128Encoder;
import encoders.Code39Encoder;
import encoders.Code93Encoder;
import encoders.Ean13Encoder;
import encoders.Ean8Encoder;
import encoders.ItfEncoder;
import encoders.UpcAEncoder;
import encoders.UpcEEncoder;
import matrix.EncodedMatrix;
import pdf.Pdf417Encoder;
import qrcode.QrCodeEncoder;

/**
 * Dispatcher that delegates barcode encoding to appropriate encoders based on format.
 */
public final class EncoderDispatcher implements BarcodeEncoder {

    @Override
    public final EncodedMatrix encode(String contents, BarcodeFormat format, EnumMap hints) throws WriterException {
        // Only thirteen ordinals have an encoder: 9, 12, 13 and any value above 15 reach the
        // default and throw. A null format throws NullPointerException at ordinal() before any
        // encoder is built.
        BarcodeEncoder encoder;
        
        // Cases are the ordinals of the format enum
        switch (format.ordinal()) {
            // The match is on position, so inserting or reordering BarcodeFormat constants sends
            // formats to other encoders with no compile error; as it stands, a format at ordinal
            // 11 gets QrCodeEncoder.
            case 0:
                encoder = new b0_2();
                break;
            case 1:
                encoder = new CodabarEncoder();
                break;
            case 2:
                encoder = new Code39Encoder();
                break;
            case 3:
                encoder = new Code93Encoder();
                break;
            case 4:
                encoder = new Code128Encoder();
                break;
            case 5:
                encoder = new a0_2();
                break;
            case 6:
                encoder = new Ean8Encoder();
                break;
            case 7:
                encoder = new Ean13Encoder();
                break;
            case 8:
                encoder = new ItfEncoder();
                break;
            case 10:
                encoder = new Pdf417Encoder();
                break;
            case 11:
                encoder = new QrCodeEncoder();
                break;
            case 14:
                encoder = new UpcAEncoder();
                break;
            case 15:
                encoder = new UpcEEncoder();
                break;
            default:
                // IllegalArgumentException is unchecked, so callers that handle only
                // WriterException will not catch it.
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        
        // A WriterException from the chosen encoder reaches the caller unwrapped.
        return encoder.encode(contents, format, hints);
    }
}
