/*
 * Handles unknown fields for ProtoMessage instances. It gets, creates, replaces, freezes and
 * merges the UnknownFieldSet held on each message. It also stores raw fields under protobuf wire
 * tags and computes serialized sizes, in both the set's own format and message-set format. Writes
 * assume the message already owns a mutable set, which getMutableUnknownFields arranges by
 * swapping out the shared EMPTY set.
 */
package app.auth;

import java.util.Arrays;

public final class MessageSchema extends MessageSchemaBase {
    @Override
    public final UnknownFieldSet getMutableUnknownFields(Object message) {
        ProtoMessage protoMessage = (ProtoMessage) message;
        UnknownFieldSet unknownFieldSet = protoMessage.unknownFields;
        if (unknownFieldSet == UnknownFieldSet.EMPTY) {
            UnknownFieldSet newInstance = UnknownFieldSet.newInstance();
            protoMessage.unknownFields = newInstance;
            return newInstance;
        }
        return unknownFieldSet;
    }

    @Override
    public final UnknownFieldSet newUnknownFields() {
        return UnknownFieldSet.newInstance();
    }

    // Size of the fields when written in message-set format; cached after the first call.
    @Override
    public final int getSerializedSize(Object fields) {
        UnknownFieldSet unknownFieldSet = (UnknownFieldSet) fields;
        int cachedSize = unknownFieldSet.serializedSize;
        // -1 means the size has not been computed yet. Any other value is reused without walking
        // the entries again.
        if (cachedSize != -1) {
            return cachedSize;
        }
        int size = 0;
        for (int index = 0; index < unknownFieldSet.count; index++) {
            int tag = unknownFieldSet.tags[index];
            CodedReader value = (CodedReader) unknownFieldSet.objects[index];
            int itemTagSize = CodedWriter.computeUInt32Size(8);
            int typeIdTagSize = CodedWriter.computeUInt32Size(16);
            // Each entry's tag is shifted right by 3 to recover the field number, which is written
            // as the item's type id.
            int typeIdSize = CodedWriter.computeUInt32Size(tag >>> 3);
            int messageTagSize = CodedWriter.computeUInt32Size(24);
            int valueSize = value.getSerializedSize();
            // The total counts the item tag twice (start and end), the type-id tag and value, the
            // message tag, the length prefix and the value bytes. For field 100 with a 10-byte
            // value that is 1+1+1+1+1+1+10 = 16 bytes.
            size += CodedWriter.computeUInt32Size(valueSize) + valueSize + messageTagSize + (typeIdTagSize + typeIdSize + (itemTagSize + itemTagSize));
        }
        unknownFieldSet.serializedSize = size;
        return size;
    }

    @Override
    public final int sizeOf(Object fields) {
        // Unlike getSerializedSize above, this asks the set for its size in its own format, not
        // message-set format.
        return ((UnknownFieldSet) fields).getSerializedSize();
    }

    @Override
    public final void setUnknownFields(Object message, Object fields) {
        ((ProtoMessage) message).unknownFields = (UnknownFieldSet) fields;
    }

    @Override
    public final void writeUnknownFields(Object fields, FieldWriter fieldWriter) {
        ((UnknownFieldSet) fields).writeTo(fieldWriter);
    }

    @Override
    public final UnknownFieldSet getUnknownFields(Object message) {
        return ((ProtoMessage) message).unknownFields;
    }

    @Override
    public final void replaceUnknownFields(Object message, Object fields) {
        ((ProtoMessage) message).unknownFields = (UnknownFieldSet) fields;
    }

    @Override
    public final void markNotMutable(Object message) {
        ((ProtoMessage) message).unknownFields.mutable = false;
    }

    @Override
    public final Object makeImmutable(Object fields) {
        ((UnknownFieldSet) fields).mutable = false;
        return fields;
    }

    @Override
    public final void writeFixed32Field(int fieldNumber, int value, Object fields) {
        ((UnknownFieldSet) fields).storeField((fieldNumber << 3) | 5, Integer.valueOf(value));
    }

    @Override
    public final void writeFixed64Field(int fieldNumber, long value, Object fields) {
        // Wire type 1 marks a 64-bit fixed value.
        int tag = (fieldNumber << 3) | 1;
        ((UnknownFieldSet) fields).storeField(tag, Long.valueOf(value));
    }

    @Override
    public final void writeInt64Field(int fieldNumber, long value, Object fields) {
        ((UnknownFieldSet) fields).storeField(fieldNumber << 3, Long.valueOf(value));
    }

    @Override
    public final void writeBytesField(Object fields, int fieldNumber, ByteString value) {
        ((UnknownFieldSet) fields).storeField((fieldNumber << 3) | 2, value);
    }

    @Override
    public final void writeGroupField(int fieldNumber, Object fields, Object value) {
        // Wire type 3 marks a group start.
        int tag = (fieldNumber << 3) | 3;
        ((UnknownFieldSet) fields).storeField(tag, value);
    }

    @Override
    public final void noop() {
    }

    @Override
    public final Object mergeUnknownFields(Object fields, Object other) {
        UnknownFieldSet emptySet = UnknownFieldSet.EMPTY;
        UnknownFieldSet otherSet = (UnknownFieldSet) other;
        // Merging with the shared EMPTY set returns the first argument itself, with no copy.
        if (otherSet.equals(emptySet)) {
            return fields;
        }
        UnknownFieldSet fieldSet = (UnknownFieldSet) fields;
        int count = fieldSet.count;
        int otherCount = otherSet.count;
        int totalCount = count + otherCount;
        int[] tags = fieldSet.tags;
        int[] mergedTags = Arrays.copyOf(tags, totalCount);
        System.arraycopy(otherSet.tags, 0, mergedTags, fieldSet.count, otherSet.count);
        Object[] objects = fieldSet.objects;
        Object[] mergedObjects = Arrays.copyOf(objects, totalCount);
        System.arraycopy(otherSet.objects, 0, mergedObjects, fieldSet.count, otherSet.count);
        // Both inputs are left untouched. The result is a new set holding the first set's entries
        // followed by the other's, so 2 entries plus 3 gives 5, with the other's entries at
        // indices 2 to 4.
        return new UnknownFieldSet(totalCount, mergedTags, mergedObjects, true);
    }
}
