package unnamed;

/** Protobuf's package-private ExtensionSchema: reads and writes a message's extension fields. */
public abstract class ExtensionSchema<T> {
}
