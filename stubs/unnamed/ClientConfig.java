package unnamed;

/** Stand-in for a Play services measurement flag group supplied by ClientConfigSupplier. */
public interface ClientConfig {
}
