/*
 * Wraps a protobuf message as an InputStream that serializes lazily: the message is kept until the
 * first read or writeTo, then written straight out or copied into a byte buffer. Each path nulls
 * the message once it is used, and writeTo also drops the buffer, so afterwards reads return -1
 * and available returns 0.
 */
package app.proto.stream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import transport.Configuration;
import transport.SizedStream;
import util.DimenUtils;

public final class ProtoInputStream extends InputStream implements Configuration, SizedStream {
    public final Parser<?> parser;
    public MessageLite message = null;
    /**
     * Serialized bytes, created when a single-byte read or a too-small array read must serve the
     * message in pieces.
     */
    public ByteArrayInputStream buffer = null;

    public ProtoInputStream(MessageLite message, Parser<?> parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public final int available() {
        // Before serialization this reports the full size without serializing; afterwards, the
        // bytes left in the buffer.
        MessageLite message = this.message;
        if (message != null) {
            return message.getSerializedSize();
        }
        ByteArrayInputStream byteArrayInputStream = this.buffer;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.available();
        }
        return 0;
    }

    @Override
    public final int writeTo(OutputStream outputStream) throws IOException {
        InputStream inputStream;
        int size = 0;
        MessageLite messageLite = this.message;
        if (messageLite != null) {
            size = messageLite.getSerializedSize();
            this.message.writeTo(outputStream);
            // Dropping the message makes a second writeTo write nothing and return 0.
            this.message = null;
        } else {
            inputStream = this.buffer;
            if (inputStream != null) {
                DimenUtils.checkNotNull(outputStream, "outputStream cannot be null!");
                long total = 0;
                // Copies whatever is left in the buffer in 8192-byte chunks, so bytes already read
                // are not written again.
                byte[] chunk = new byte[8192];
                while (true) {
                    int read = inputStream.read(chunk);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(chunk, 0, read);
                    total += read;
                }
                size = (int) total;
                this.buffer = null;
            }
        }
        return size;
    }

    @Override
    public final int read() {
        MessageLite messageLite = this.message;
        if (messageLite != null) {
            // A single-byte read serializes the whole message once; later calls read from the
            // buffer.
            this.buffer = new ByteArrayInputStream(messageLite.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.buffer;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read();
        }
        return -1;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        MessageLite messageLite = this.message;
        if (messageLite != null) {
            int serializedSize = messageLite.getSerializedSize();
            // An empty message ends the stream at once.
            if (serializedSize == 0) {
                this.message = null;
                this.buffer = null;
                return -1;
            } else if (length >= serializedSize) {
                // The whole message fits, so serialize it straight into the caller's array
                CodedOutputStream.ArrayEncoder encoder = new CodedOutputStream.ArrayEncoder(bytes, offset, serializedSize);
                // For a 100-byte message and length 4096, the encoder covers only bytes offset to
                // offset+99 and the call returns 100.
                this.message.writeTo(encoder);
                if (encoder.spaceLeft() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                this.message = null;
                this.buffer = null;
                return serializedSize;
            } else {
                // Too small: with serializedSize 100 and length 40, the bytes go to a buffer, this
                // call returns 40 and later calls get the remaining 60.
                this.buffer = new ByteArrayInputStream(this.message.toByteArray());
                this.message = null;
            }
        }
        ByteArrayInputStream byteArrayInputStream = this.buffer;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read(bytes, offset, length);
        }
        return -1;
    }
}
