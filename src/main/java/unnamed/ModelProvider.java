/*
 * Exposes a Model through a shared singleton whose provider wraps ModelFactory in a memoizing
 * supplier, and get casts the result.
 */
package unnamed;

public final class ModelProvider implements Provider {
    public static ModelProvider INSTANCE = new ModelProvider();
    public final Provider<Model> provider = Memoized.memoize(new InstanceSupplier<Model>(new ModelFactory()));

    @Override
    public final Object get() {
        return (Model) this.provider.get();
    }
}
