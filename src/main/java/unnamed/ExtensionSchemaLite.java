package unnamed;

/** Protobuf's package-private ExtensionSchemaLite: the extension schema of lite messages. */
public final class ExtensionSchemaLite extends ExtensionSchema {
}
