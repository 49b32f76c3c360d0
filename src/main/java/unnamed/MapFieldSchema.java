package unnamed;

/** Protobuf's package-private MapFieldSchema: how a runtime reads and updates map fields. */
public interface MapFieldSchema {
}
