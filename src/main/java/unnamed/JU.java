package unnamed;

/**
 * Protobuf's package-private MessageInfoFactory under its inlined names: a(type) tells whether a
 * message type is supported, b(type) gives its message info.
 */
public interface JU {
    boolean a(Class<?> messageType);

    SizedIterable b(Class<?> messageType);
}
