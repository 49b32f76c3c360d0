/*
 * Protobuf-lite message with one optional int field, whose presence is tracked in bit 0 of
 * bitField, and a repeated long field. The static helpers change fields directly on an instance.
 * dynamicMethod answers the lite runtime's requests, such as a new instance, a builder, the
 * default instance or the parser. The static block creates and registers the default instance that
 * the builders and parser start from.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

public final class LongValuesMessage extends GeneratedMessageLite<LongValuesMessage, LongValuesMessage.Builder> implements MessageLiteOrBuilder {

    public static volatile Parser<LongValuesMessage> PARSER;
    public static final LongValuesMessage DEFAULT_INSTANCE;
    public int bitField;
    public int value;
    public Internal.LongList values = GeneratedMessageLite.emptyLongList();

    public static void setValue(LongValuesMessage longValuesMessage, int i) {
        // Setting bit 0 is what makes hasValue true, even when the value set is 0.
        longValuesMessage.bitField |= 1;
        longValuesMessage.value = i;
    }

    public final long getValueAt(int index) {
        // The index must be between 0 and getValuesCount() minus 1.
        return this.values.getLong(index);
    }

    public final boolean hasValue() {
        return (bitField & 1) != 0;
    }

    public final int getValue() {
        return value;
    }

    public final List<Long> getValuesList() {
        return this.values;
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public static void addAllValues(LongValuesMessage longValuesMessage, Iterable iterable) {
        Internal.LongList currentValues = longValuesMessage.values;
        // Copy the list first when it can no longer be modified
        if (!currentValues.isModifiable()) {
            longValuesMessage.values = GeneratedMessageLite.mutableCopy(currentValues);
        }
        // The new values are appended after the existing ones, in the iterable's order.
        AbstractMessageLite.addAll(iterable, longValuesMessage.values);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        // Case numbers come from the rS.a lookup table indexed by the enum ordinal, not from the
        // ordinal directly.
        switch (rS.a[method.ordinal()]) {
            case 1:
                return new LongValuesMessage();
            case 2:
                return new Builder(null);
            case 3:
                Object[] args = {"", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", args);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // PARSER is read once outside the lock and checked again inside it, so racing
                // threads install only one parser and all of them return it.
                Parser<LongValuesMessage> messageMarker = PARSER;
                if (messageMarker == null) {
                    synchronized (LongValuesMessage.class) {
                        messageMarker = PARSER;
                        if (messageMarker == null) {
                            messageMarker = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageMarker;
                        }
                    }
                }
                return messageMarker;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Both constructors start from DEFAULT_INSTANCE, and the rS argument is ignored.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<LongValuesMessage, Builder> implements MessageLiteOrBuilder {

        public Builder() {
            super(LongValuesMessage.DEFAULT_INSTANCE);
        }

        public Builder(rS marker) {
            super(LongValuesMessage.DEFAULT_INSTANCE);
        }

    }

    static {
        // This must run before any Builder or parser is created, because both read
        // DEFAULT_INSTANCE.
        LongValuesMessage defaultInstance = new LongValuesMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(LongValuesMessage.class, defaultInstance);
    }
}
