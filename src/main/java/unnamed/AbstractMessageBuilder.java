/*
 * Base protobuf-lite builder that adds checked merging from another object and merging from a
 * whole byte array. Every byte-array overload forwards to the four-argument mergeFrom of
 * MessageLite.Builder with offset 0 and the array's full length, and returns this builder so calls
 * can be chained.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public abstract class AbstractMessageBuilder<MessageType extends AbstractMessageLite<MessageType, ?>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageLite.Builder {

  public abstract MessageLite.Builder clone();

  /**
   * Merges only when the argument is an instance of this builder's default-instance class; any
   * other class, and null, which isInstance rejects, throws IllegalArgumentException.
   */
  public final MessageLite.Builder mergeFrom(ApiClient other) {
    MessageLite.Builder builder = this;
    if (builder.getDefaultInstanceForType().getClass().isInstance(other)) {
      builder.mergeFrom((MessageLite) other);
      return builder;
    }
    throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
  }

  public final MessageLite.Builder mergeFrom(byte[] bytes) throws InvalidProtocolBufferException {
    MessageLite.Builder builder = this;
    // Uses the empty extension registry, so extension fields are not parsed as extensions.
    builder.mergeFrom(bytes, 0, bytes.length, ExtensionRegistryLite.getEmptyRegistry());
    return builder;
  }

  /**
   * Same as the one-argument form, but extensions are resolved against the given registry.
   */
  public final MessageLite.Builder mergeFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    MessageLite.Builder builder = this;
    int length = bytes.length;
    builder.mergeFrom(bytes, 0, length, extensionRegistryLite);
    return builder;
  }
}
