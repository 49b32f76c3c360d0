package unnamed;

/** Stand-in for a Play services measurement flag-group implementation supplied by ClientConfigSupplier. */
public final class ClientConfigImpl implements ClientConfig {
}
