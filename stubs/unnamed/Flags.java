package unnamed;

/** Stand-in for a Play services measurement flag group supplied by FlagsSupplier. */
public interface Flags {
}
