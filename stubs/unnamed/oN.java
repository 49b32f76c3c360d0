package unnamed;

/** Stand-in for the Play services marker type that LockedRunnable's constructor takes and ignores. */
public final class oN {
}
