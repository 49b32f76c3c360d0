package unnamed;

public final class UnknownFieldSchema extends UnknownFieldSchemaBase {
    public static void setUnknownFields(Object obj, UnknownFields unknownFields) {
        ((GeneratedMessageBase) obj).unknownFields = unknownFields;
    }

    @Override
    public final void makeImmutable(Object obj) {
        ((GeneratedMessageBase) obj).unknownFields.mutable = false;
    }

    @Override
    public final Object getUnknownFields(Object obj) {
        return ((GeneratedMessageBase) obj).unknownFields;
    }

    @Override
    public final Object newBuilder() {
        return UnknownFields.newInstance();
    }

    @Override
    public final void addVarint(Object obj, int i, long j) {
        // The tag is the field number shifted past the wire type bits (varint wire type is 0).
        ((UnknownFields) obj).storeField(i << 3, Long.valueOf(j));
    }
}
