/*
 * Handles a message laid out as a MessageSet, where the content lives in unknown fields and, for
 * some types, extensions. Each entry is an item group that carries a type id and a bytes payload.
 * Parsing reads items into the unknown-field set keyed by type id, and sizing and writing turn
 * that set back into items. Equality and hashing compare the unknown fields first, then the
 * extension sets when hasExtensions is set. That flag is computed once in the constructor from
 * messageInfo.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MessageSchema<T> implements ObjectCodec<T> {
    public final UnknownFieldSchemaBase<?, ?> unknownFieldSchema;
    public final boolean hasExtensions;
    public final ExtensionSchema<?> extensionSchema;
    public final ApiClient messageInfo;

    public MessageSchema(UnknownFieldSchemaBase<?, ?> schemaBase, ExtensionSchema<?> schema, ApiClient messageInfo) {
        unknownFieldSchema = schemaBase;
        // Decided once here; the later methods read this flag instead of asking the schema again.
        hasExtensions = schema.hasExtensions(messageInfo);
        extensionSchema = schema;
        this.messageInfo = messageInfo;
    }

    @Override
    public final T create() {
        // A new instance is the partial build of a fresh response builder obtained from
        // messageInfo.
        return (T) ((GeneratedMessageBase.MessageBuilder) messageInfo.getResponseBuilder()).buildPartial();
    }

    @Override
    public final boolean isEqual(T object, T object2) {
        // Unknown fields must match first; extensions are compared only when this type has them.
        if (!unknownFieldSchema.getUnknownFields(object).equals(unknownFieldSchema.getUnknownFields(object2))) {
            return false;
        }
        if (hasExtensions) {
            return extensionSchema.getExtensions(object).equals(extensionSchema.getExtensions(object2));
        }
        return true;
    }

    @Override
    public final int computeHashCode(T object) {
        int hashCode = unknownFieldSchema.getUnknownFields(object).hashCode();
        if (hasExtensions) {
           // Folds in the extensions with multiplier 53, so a type without extensions hashes to
           // its unknown fields' hash alone.
           return (hashCode * 53) + extensionSchema.getExtensions(object).hashCode();
        }
        return hashCode;
    }

    @Override
    public final int getSerializedSize(T object) {
        UnknownFieldSchemaBase<?, ?> schemaBase = unknownFieldSchema;
        Object fields = schemaBase.getUnknownFields(object);
        UnknownFieldSetSchema fieldSetSchema = (UnknownFieldSetSchema) schemaBase;
        UnknownFieldSet unknownFields = (UnknownFieldSet) fields;
        // -1 means the size has not been computed yet; the total is cached back into the set so
        // later calls skip the loop.
        int size = unknownFields.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            // each entry is written as a MessageSet item: type id (field 2) and payload (field 3)
            for (int index = 0; index < unknownFields.count; index++) {
                // Shifting off the three wire-type bits leaves the field number, which becomes the
                // item's type id.
                int fieldNumber = unknownFields.tags[index] >>> 3;
                ByteString payload = (ByteString) unknownFields.objects[index];
                // A varint of 1 takes one byte, so the start and end group tags add 2. For type id
                // 5 with a 10-byte payload, that is 2 for the group tags, 2 for field 2 and 12 for
                // field 3 (tag, length, 10 bytes), giving 16.
                int groupTagsSize = WireSizes.computeUInt32SizeNoTag(1) << 1;
                int typeIdSize = WireSizes.computeUInt32Size(2, fieldNumber) + groupTagsSize;
                size += WireSizes.computeBytesSize(3, payload) + typeIdSize;
            }
            unknownFields.memoizedSerializedSize = size;
        }
        // The cached unknown-field size is the starting total before extensions are considered.
        int serializedSizeAsMessageSet = size + 0;
        if (hasExtensions) {
            FieldSet<?> extensions = extensionSchema.getExtensions(object);
            if (extensions.fields.getNumArrayEntries() > 0) {
                FieldSet.getMessageSetSerializedSize(extensions.fields.getArrayEntryAt(0));
                throw null;
            }
            Iterator iterator = extensions.fields.getOverflowEntries().iterator();
            if (iterator.hasNext()) {
                FieldSet.getMessageSetSerializedSize((Map.Entry) iterator.next());
                throw null;
            }
            serializedSizeAsMessageSet += 0;
        }
        return serializedSizeAsMessageSet;
    }

    @Override
    public final void makeImmutable(T object) {
        // Freezes both the unknown fields and the extensions of the message.
        unknownFieldSchema.makeImmutable(object);
        extensionSchema.makeImmutable(object);
    }

    @Override
    public final void mergeFrom(T generatedMessageBase, T generatedMessageBase2) {
        // Combines the unknown fields of the two messages; extensions are merged only when
        // hasExtensions is set.
        SchemaUtil.mergeUnknownFields(unknownFieldSchema, generatedMessageBase, generatedMessageBase2);
        if (hasExtensions) {
            SchemaUtil.mergeExtensions(extensionSchema, generatedMessageBase, generatedMessageBase2);
        }
    }

    @Override
    public final void mergeFromBytes(T message, byte[] data, int position, int limit, ParseContext context) throws ParseException {
        GeneratedMessageBase base = (GeneratedMessageBase) message;
        UnknownFieldSet unknownFieldSet = base.unknownFields;
        // EMPTY is replaced by a new set stored on the message, so parsed entries land in this
        // message's own set and not in the shared instance.
        if (unknownFieldSet == UnknownFieldSet.EMPTY) {
            unknownFieldSet = UnknownFieldSet.newInstance();
            base.unknownFields = unknownFieldSet;
        }
        ((GeneratedMessageBase.ExtendableMessage) message).ensureExtensionsAreMutable();
        GeneratedMessageBase.GeneratedExtension extension = null;
        // Reads one tag per pass until limit; any tag other than an item start is handled as an
        // ordinary field.
        while (position < limit) {
            position = Utils.decodeVarint(data, position, context);
            int tag = context.value;
            // 11 and 12 are the start and end group tags of a MessageSet item
            if (tag != 11) {
                // A length-delimited field with no registered extension is kept as an unknown
                // field; fields of other wire types are skipped.
                if ((tag & 7) == 2) {
                    extension = (GeneratedMessageBase.GeneratedExtension) extensionSchema.findByNumber(context.registry, messageInfo, tag >>> 3);
                    if (extension != null) {
                        ExtensionLiteDefaults defaults = ExtensionLiteDefaults.INSTANCE;
                        throw new NoSuchMethodError();
                    }
                    position = Utils.decodeUnknownField(tag, data, position, limit, unknownFieldSet, context);
                    continue;
                }
                position = Utils.skipField(tag, data, position, limit, context);
                continue;
            }
            // Inside an item, field 2 as a varint gives the type id and field 3 as bytes gives the
            // payload; anything else is skipped until the end-group tag.
            int typeId = 0;
            ByteString payload = null;
            while (position < limit) {
                position = Utils.decodeVarint(data, position, context);
                int itemTag = context.value;
                int fieldNumber = itemTag >>> 3;
                int wireType = itemTag & 7;
                if (fieldNumber != 2) {
                    if (fieldNumber == 3) {
                        if (extension != null) {
                            ExtensionLiteDefaults defaults = ExtensionLiteDefaults.INSTANCE;
                            throw new NoSuchMethodError();
                        }
                        if (wireType == 2) {
                            position = Utils.decodeBytes(data, position, context);
                            payload = (ByteString) context.object;
                            continue;
                        }
                    }
                } else if (wireType == 0) {
                    position = Utils.decodeVarint(data, position, context);
                    typeId = context.value;
                    extension = (GeneratedMessageBase.GeneratedExtension) extensionSchema.findByNumber(context.registry, messageInfo, typeId);
                    continue;
                }
                // The end-group tag closes the item; if limit comes first, the inner loop ends
                // without one.
                if (itemTag == 12) {
                    break;
                }
                position = Utils.skipField(itemTag, data, position, limit, context);
            }
            if (payload != null) {
                // Stored under a tag built from the type id with wire type 2, e.g. type id 5 gives
                // tag 42, which getSerializedSize shifts back to 5.
                unknownFieldSet.addField((typeId << 3) | 2, payload);
            }
        }
        // Stopping past limit means the last field ran beyond the buffer.
        if (position != limit) {
            throw ParseException.truncatedMessage();
        }
    }

    @Override
    public final boolean isInitialized(T object) {
        // Reports the message as initialized only when its extensions are.
        return extensionSchema.getExtensions(object).isInitialized();
    }

    @Override
    public final void writeTo(T object, Writer writer) {
        Iterator iterator = extensionSchema.getExtensions(object).iterator();
        if (iterator.hasNext()) {
            ((GeneratedMessageBase.ExtensionField) ((Map.Entry) iterator.next()).getKey()).finishLazy();
            throw null;
        }
        // The unknown fields are written back out as MessageSet items.
        UnknownFieldSchemaBase<?, ?> schemaBase = unknownFieldSchema;
        Object fields = schemaBase.getUnknownFields(object);
        UnknownFieldSetSchema fieldSetSchema = (UnknownFieldSetSchema) schemaBase;
        ((UnknownFieldSet) fields).writeAsMessageSetTo(writer);
    }
}
