package unnamed;

/** Stand-in for a Play services measurement flag-group implementation supplied by DependencyProvider. */
public final class DependencyFactory implements Dependency {
}
