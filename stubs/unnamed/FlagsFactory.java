package unnamed;

/** Stand-in for a Play services measurement flag-group implementation supplied by FlagsSupplier. */
public final class FlagsFactory implements Flags {
}
