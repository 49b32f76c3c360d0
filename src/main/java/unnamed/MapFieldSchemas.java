package unnamed;

/**
 * Holds the schemas for reading or updating map fields.
 */
public final class MapFieldSchemas {
    public static final MapFieldSchema fullSchema;
    public static final MapFieldSchema liteSchema;

    static {
        MapFieldSchema schema = null;
        try {
            // Loaded by name so this class works without the full runtime, in which case
            // fullSchema stays null.
            schema = (MapFieldSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // The full runtime is not available.
        }
        fullSchema = schema;
        // The lite schema is always available.
        liteSchema = new MapFieldHelper();
    }
}
