package unnamed;

/** Stand-in for a Play services measurement flag-group implementation supplied by DoubleCheckProvider. */
public final class DefaultFlagGroup implements FlagGroup {
}
