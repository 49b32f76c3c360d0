package unnamed;

/** Stand-in for a Play services measurement flag group supplied by DoubleCheckProvider. */
public interface FlagGroup {
}
