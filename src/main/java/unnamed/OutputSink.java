package unnamed;

/** Protobuf's package-private Writer: where a schema writes a message's fields. */
public interface OutputSink {
}
