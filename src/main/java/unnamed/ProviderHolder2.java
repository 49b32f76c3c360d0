package unnamed;

public final class ProviderHolder2 implements Provider {
    public static ProviderHolder2 INSTANCE = new ProviderHolder2();

    public final Provider<SharedInstance> provider;

    public ProviderHolder2()
    {
        InstanceFactory module = new InstanceFactory();
        LazyFactoryProvider factory = new LazyFactoryProvider<>(module);
        this.provider = ResultKt.memoize(factory);
    }

    @Override
    public final Object get() {
        return (SharedInstance)this.provider.get();
    }
}
