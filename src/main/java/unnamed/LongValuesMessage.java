package unnamed;

import java.util.List;

public final class LongValuesMessage extends GeneratedMessageBase<LongValuesMessage, LongValuesMessage.Builder> implements KU {

    public static volatile MessageMarker<LongValuesMessage> PARSER;
    public static final LongValuesMessage DEFAULT_INSTANCE;
    public int bitField;
    public int value;
    public LongValueList values = GeneratedMessageBase.emptyLongList();

    public static void setValue(LongValuesMessage longValuesMessage, int i) {
        longValuesMessage.bitField |= 1;
        longValuesMessage.value = i;
    }

    public final long getValueAt(int index) {
        LongArrayValueList list = (LongArrayValueList) this.values;
        list.checkIndex(index);
        return list.array[index];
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
        LongValueList currentValues = longValuesMessage.values;
        // Copy the list first when it can no longer be modified
        if (!((ProtoListBase) currentValues).isModifiable) {
            longValuesMessage.values = GeneratedMessageBase.mutableCopy(currentValues);
        }
        ValueAppender.addAll(iterable, longValuesMessage.values);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (rS.a[method - 1]) {
            case 1:
                return new LongValuesMessage();
            case 2:
                return new Builder(null);
            case 3:
                Object[] args = {"", "", ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", args);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageMarker<LongValuesMessage> messageMarker = PARSER;
                if (messageMarker == null) {
                    synchronized (LongValuesMessage.class) {
                        messageMarker = PARSER;
                        if (messageMarker == null) {
                            messageMarker = new GeneratedMessageBase.DefaultInstanceParser<>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageBase.MessageBuilder<LongValuesMessage, Builder> implements KU {

        public Builder() {
            super(LongValuesMessage.DEFAULT_INSTANCE);
        }

        public Builder(rS marker) {
            super(LongValuesMessage.DEFAULT_INSTANCE);
        }

    }

    static {
        LongValuesMessage defaultInstance = new LongValuesMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.defaultInstanceMap.put(LongValuesMessage.class, defaultInstance);
    }
}
