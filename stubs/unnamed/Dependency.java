package unnamed;

/** Stand-in for a Play services measurement flag group supplied by DependencyProvider. */
public interface Dependency {
}
