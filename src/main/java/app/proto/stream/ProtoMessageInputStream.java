/*
 * InputStream over a protobuf library message that stays in message form for as long as possible.
 * It is always in one of three states: holding the message, holding a byte-array stream made from
 * it, or exhausted with both fields null. writeTo, and a read whose buffer has room for the whole
 * message, write the message out directly. Single-byte reads and reads into smaller buffers first
 * turn it into a byte stream. Each path clears the state it consumed, so the data is handed out
 * only once.
 */
package app.proto.stream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.c0_2;
import com.google.protobuf.k_2;

import app.core.Preconditions;

import schema.SchemaProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

import rpc.Drainable;
import rpc.KnownLength;

public final class ProtoMessageInputStream extends InputStream implements Drainable, KnownLength {
    public c0_2 message;
    public final SchemaProvider<?> schemaProvider;
    public ByteArrayInputStream byteStream;

    public ProtoMessageInputStream(c0_2 message, SchemaProvider<?> schemaProvider) {
        this.message = message;
        this.schemaProvider = schemaProvider;
    }

    @Override
    public final int available() {
        c0_2 message = this.message;
        if (message != null) {
            return message.a();
        }
        ByteArrayInputStream byteArrayInputStream = this.byteStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.available();
        }
        return 0;
    }

    @Override
    public final int writeTo(OutputStream outputStream) throws IOException {
        c0_2 message = this.message;
        if (message != null) {
            int size = message.a();
            message.h(outputStream);
            // Clearing the message afterwards makes later reads return -1 and later writeTo calls
            // return 0.
            this.message = null;
            return size;
        }
        int written = 0;
        ByteArrayInputStream byteArrayInputStream = this.byteStream;
        if (byteArrayInputStream == null) {
            return 0;
        }
        k_2 registry = ProtoSupport.registry;
        Preconditions.checkNotNull(outputStream, "outputStream cannot be null!");
        // Copies whatever the byte stream still holds in 8192-byte chunks and returns the total
        // copied.
        byte[] buffer = new byte[8192];
        while (true) {
            int read = byteArrayInputStream.read(buffer);
            if (read == -1) {
                break;
            }
            outputStream.write(buffer, 0, read);
            written += read;
        }
        this.byteStream = null;
        return written;
    }

    @Override
    public final int read() {
        if (this.message != null) {
            // The first single-byte read converts the whole message to a byte array via f() and
            // switches to the byte-stream state for this and later reads.
            this.byteStream = new ByteArrayInputStream(this.message.f());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.byteStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read();
        }
        return -1;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        c0_2 message = this.message;
        if (message != null) {
            int size = message.a();
            // A message whose size is 0 ends the stream at once with -1, clearing both states.
            if (size == 0) {
                this.message = null;
                this.byteStream = null;
                return -1;
            } else if (length >= size) {
                // Serialize straight into the caller's buffer when it has room for the whole message.
                Logger logger = CodedOutputStream.b;
                CodedOutputStream.ArrayEncoder encoder = new CodedOutputStream.ArrayEncoder(buffer, offset, size);
                this.message.i(encoder);
                // Any nonzero w1() after encoding is treated as a short write and throws, leaving
                // the message in place.
                if (encoder.w1() == 0) {
                    this.message = null;
                    this.byteStream = null;
                    return size;
                }
                throw new IllegalStateException("Did not write as much data as expected.");
            } else {
                // For example, with size 100 and length 64, the message becomes a byte stream
                // here; this call returns its first 64 bytes and later calls return the remaining
                // 36.
                this.byteStream = new ByteArrayInputStream(this.message.f());
                this.message = null;
            }
        }
        ByteArrayInputStream byteArrayInputStream = this.byteStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read(buffer, offset, length);
        }
        return -1;
    }
}
