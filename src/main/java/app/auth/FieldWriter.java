/*
 * Typed field writes pass through to a CodedWriter, and each proto field type is mapped to the
 * wire encoding the writer offers. Floats and doubles go out as raw bits through the fixed-width
 * writes, the signed fixed types share the plain fixed ones, and sint values are zigzag-encoded
 * first. The constructor registers itself as the writer's wrapper, which lets nested groups
 * serialize through this same writer.
 */
package app.auth;

import java.nio.charset.Charset;

public final class FieldWriter {
    public final CodedWriter output;

    public FieldWriter(CodedWriter codedWriter) {
        Charset charset = ProtoUtil.UTF_8;
        this.output = codedWriter;
        // writeGroupField passes codedWriter.wrapper to the schema, so nested fields are written
        // through this object.
        codedWriter.wrapper = this;
    }

    public final void writeBool(int i, boolean z) {
        this.output.writeBool(i, z);
    }

    public final void writeBytes(int i, CodedReader codedReader) {
        this.output.writeBytes(i, codedReader);
    }

    /**
     * The value comes before the field number here and in writeFloat, unlike the other methods.
     */
    public final void writeDouble(double d, int i) {
        this.output.writeFixed64(i, Double.doubleToRawLongBits(d));
    }

    public final void writeEnum(int i, int i2) {
        this.output.writeInt32(i, i2);
    }

    public final void writeFixed32(int i, int i2) {
        this.output.writeFixed32(i, i2);
    }

    public final void writeFixed64(int i, long j) {
        this.output.writeFixed64(i, j);
    }

    public final void writeFloat(float f, int i) {
        this.output.writeFixed32(i, Float.floatToRawIntBits(f));
    }

    public final void writeGroup(int i, MessageSchema schema, Object obj) {
        this.output.writeMessage(i, (ExtensionHost) obj, schema);
    }

    /** Writes the value between a start-group (3) and end-group (4) tag. */
    public final void writeGroupField(int i, MessageSchema schema, Object obj) {
        CodedWriter codedWriter = this.output;
        ExtensionHost host = (ExtensionHost) obj;
        codedWriter.writeTag(i, 3);
        schema.writeTo(host, codedWriter.wrapper);
        codedWriter.writeTag(i, 4);
    }

    public final void writeInt32(int i, int i2) {
        this.output.writeInt32(i, i2);
    }

    public final void writeInt64(int i, long j) {
        // A negative value is sent as its 64-bit two's complement through the unsigned varint
        // path.
        this.output.writeUInt64(i, j);
    }

    public final void writeSFixed32(int i, int i2) {
        this.output.writeFixed32(i, i2);
    }

    public final void writeSFixed64(int i, long j) {
        this.output.writeFixed64(i, j);
    }

    // zigzag encoding
    public final void writeSInt32(int i, int i2) {
        // Maps small magnitudes to small unsigned values: 0→0, -1→1, 1→2, -2→3; for -1, (-1 >> 31)
        // is -1 and -1 ^ -2 gives 1.
        this.output.writeUInt32(i, (i2 >> 31) ^ (i2 + i2));
    }

    // zigzag encoding
    public final void writeSInt64(int i, long j) {
        this.output.writeUInt64(i, (j >> 63) ^ (j + j));
    }

    public final void writeUInt32(int i, int i2) {
        this.output.writeUInt32(i, i2);
    }

    public final void writeUInt64(int i, long j) {
        this.output.writeUInt64(i, j);
    }
}
