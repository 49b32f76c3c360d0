package unnamed;

/** Stand-in for a Play services measurement flag-group interface (implemented by TaskCleanupFlag). */
public interface TaskThreadFlags {
}
