package unnamed;

/** Класс Lazy holder - синглтон, отдающий ResourceCache из обёрнутого поставщика
 * @provider - поставщик ResourceCache
 * */
public final class LazyHolder implements gT
{
    /**
     * Created eagerly when the class loads.
     */
    public static LazyHolder INSTANCE = new LazyHolder();
    public final gT<ResourceCache> provider;
    @Override
    public final Object a() { return (ResourceCache) provider.a(); }
    public LazyHolder() {
        CacheFactory cacheFactory = new CacheFactory();
        InstanceSupplier delegateProvider = new InstanceSupplier<>(cacheFactory);
        // The wrapped provider is built once, here in the constructor.
        provider = Memoized.memoize(delegateProvider);
    }
}
