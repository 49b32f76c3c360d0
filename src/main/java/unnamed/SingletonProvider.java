/*
 * Shared provider whose get returns the FeatureFlag held by a memoized delegate.
 */
package unnamed;

public final class SingletonProvider implements Provider {

  public static SingletonProvider INSTANCE = new SingletonProvider();

  /**
   * The FileTruncateFixFlag is built here when the singleton is created, wrapped in an
   * InstanceSupplier and passed through Memoized.memoize.
   */
  public final Provider<FeatureFlag> delegate =
      Memoized.memoize(new InstanceSupplier<FeatureFlag>(new FileTruncateFixFlag()));

  @Override
  public final Object get() {
    return (FeatureFlag) delegate.get();
  }
}
