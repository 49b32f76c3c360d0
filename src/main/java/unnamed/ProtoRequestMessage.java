/*
 * Protocol-buffer lite message holding a name, a timestamp, three repeated fields, a flag, a
 * sequence number and a label. Presence of the timestamp and name is tracked by bits in bitField0.
 * Repeated fields start as the shared empty list and are copied to a mutable list before the first
 * write. dynamicMethod answers the runtime's requests through a lookup table: a new instance, a
 * builder, schema info, the default instance, a lazily built parser, and two fixed values. The
 * default instance is registered by class when the class loads.
 */
package unnamed;

import java.util.List;

public final class ProtoRequestMessage extends GeneratedMessageBase<ProtoRequestMessage, ProtoRequestMessage.Builder> implements MessageLiteOrBuilder {
    public static volatile MessageMarker<ProtoRequestMessage> PARSER;
    public static final ProtoRequestMessage DEFAULT_INSTANCE = new ProtoRequestMessage();
    /**
     * Bit 0 marks timestamp presence and bit 1 marks name presence. For example, a value of 3
     * means both are set and 2 means only the name is set.
     */
    public int bitField0;
    public String name = "";
    public long timestamp;
    public IndexedList<StringPairMessage> items = emptyProtobufList();
    public IndexedList<Settings> entries = emptyProtobufList();
    public IndexedList<PhotoMessage> photos = emptyProtobufList();
    public boolean enabled;
    public int sequence;
    public String label = "";

    public final void setEntry(int index, Settings value) {
        // Calling getClass fails fast on a null value before the list is touched.
        value.getClass();
        IndexedList<Settings> current = this.entries;
        // A frozen list, such as the shared empty one, is copied first, so the write never changes
        // a list other messages may share.
        if (!((ProtobufList) current).isMutable) {
            this.entries = mutableCopy(current);
        }
        this.entries.set(index, value);
    }

    public final Settings getEntry(int index) {
        return entries.get(index);
    }

    public final boolean hasTimestamp() {
        return (bitField0 & 1) != 0;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean hasName() {
        return (bitField0 & 2) != 0;
    }

    public final String getName() {
        return name;
    }

    public final List<StringPairMessage> getItemsList() {
        return items;
    }

    public final int getEntriesCount() {
        return entries.size();
    }

    public final List<PhotoMessage> getPhotosList() {
        return photos;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final void clearPhotos() {
        // Swaps in the shared empty list instead of clearing, so the previous list object is left
        // unchanged.
        IndexedList<PhotoMessage> emptyProtobufList = emptyProtobufList();
        this.photos = emptyProtobufList;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        MessageMarker parser;
        // The runtime's method number is shifted to a zero-based index into the table. Any mapped
        // value outside 1 to 7 throws.
        switch (ProtoRequestSwitchMap.methodMap[method - 1]) {
            case 1:
                return new ProtoRequestMessage();
            case 2:
                return new Builder(null);
            case 3:
                // The three Class entries give the element types of the repeated fields in their
                // declared order: items, entries, photos.
                Object[] messageInfoParams = new Object[12];
                messageInfoParams[0] = "";
                messageInfoParams[1] = "";
                messageInfoParams[2] = "";
                messageInfoParams[3] = "";
                messageInfoParams[4] = "";
                messageInfoParams[5] = StringPairMessage.class;
                messageInfoParams[6] = "";
                messageInfoParams[7] = Settings.class;
                messageInfoParams[8] = "";
                messageInfoParams[9] = PhotoMessage.class;
                messageInfoParams[10] = "";
                messageInfoParams[11] = "";
                return newMessageInfo(DEFAULT_INSTANCE, "", messageInfoParams);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                parser = PARSER;
                // Double-checked locking on the volatile PARSER field means concurrent first calls
                // still create only one parser.
                if (parser == null) {
                    synchronized (ProtoRequestMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void setEntry(ProtoRequestMessage message, int index, Settings value) {
        message.setEntry(index, value);
    }

    public static void clearPhotos(ProtoRequestMessage message) {
        message.clearPhotos();
    }

    static {
        // Lets class-keyed lookups in the runtime find this message's default instance.
        defaultInstanceMap.put(ProtoRequestMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends MessageBuilder<ProtoRequestMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ProtoRequestMessage.DEFAULT_INSTANCE);
        }

        /**
         * The switch-map argument is ignored; this constructor only forwards to the no-argument
         * one.
         */
        public Builder(ProtoRequestSwitchMap switchMap) {
            this();
        }
    }
}
