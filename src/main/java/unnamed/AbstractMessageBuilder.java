package unnamed;

public abstract class AbstractMessageBuilder<MessageType extends rT<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageLiteBuilder {

  public final MessageLiteBuilder mergeFrom(ApiClient other) {
    GeneratedMessageBase.MessageBuilder builder = (GeneratedMessageBase.MessageBuilder) this;
    if (builder.defaultInstance.getClass().isInstance(other)) {
      builder.mergeFrom((GeneratedMessageBase) other);
      return builder;
    }
    throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
  }

  public final MessageLiteBuilder mergeFrom(byte[] bytes) {
    GeneratedMessageBase.MessageBuilder builder = (GeneratedMessageBase.MessageBuilder) this;
    builder.mergeFrom(bytes, 0, bytes.length, ExtensionRegistryLite.getEmptyRegistry());
    return builder;
  }

  public final MessageLiteBuilder mergeFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) {
    GeneratedMessageBase.MessageBuilder builder = (GeneratedMessageBase.MessageBuilder) this;
    int length = bytes.length;
    builder.mergeFrom(bytes, 0, length, extensionRegistryLite);
    return builder;
  }
}
