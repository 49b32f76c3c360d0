package unnamed;

/** Stand-in for a Play services measurement flag-group implementation supplied by ServiceConfigSupplier. */
public final class ServiceConfigImpl implements ServiceConfig {
}
