package unnamed;

/**
 * Protobuf's package-private MessageInfo under its inlined names: size() is the syntax,
 * isEmpty() tells message-set wire format, iterator() gives the default instance.
 */
public interface SizedIterable {
    int size();

    boolean isEmpty();

    ApiClient iterator();
}
