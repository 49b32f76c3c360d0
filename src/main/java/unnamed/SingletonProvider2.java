/*
 * Provider with a shared INSTANCE whose get returns what a provider from Memoized.memoize gives,
 * built over a TrackDataFactory wrapped in an InstanceSupplier.
 */
package unnamed;

public final class SingletonProvider2 implements Provider {

    public static SingletonProvider2 INSTANCE = new SingletonProvider2();

    public final Provider<TrackData> provider;

    public SingletonProvider2() {
        TrackDataFactory factory = new TrackDataFactory();
        InstanceSupplier wrapper = new InstanceSupplier<>(factory);
        // The factory chain is built once per SingletonProvider2, when it is constructed.
        this.provider = Memoized.memoize(wrapper);
    }

    @Override
    public final TrackData get() {
        return provider.get();
    }
}
