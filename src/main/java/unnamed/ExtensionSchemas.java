package unnamed;

public final class ExtensionSchemas {
	/**
	 * The lite schema is always available.
	 */
	public static final ExtensionSchema<?> LITE_SCHEMA = new ExtensionSchemaLite();

	public static final ExtensionSchema<?> FULL_SCHEMA;

	// The full runtime schema is optional; it stays null when not on the classpath.
	static {
		ExtensionSchema schema = null;
		try {
			schema = (ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
		} catch (Exception e) {
		}
		// Any failure to load or construct leaves FULL_SCHEMA null, so callers must check for
		// null.
		FULL_SCHEMA = schema;
	}

}
