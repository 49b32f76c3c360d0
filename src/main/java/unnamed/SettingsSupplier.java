/*
 * Global value supplier that builds its Settings through SettingsFactory, wrapped in
 * SharedUtils.memoize, and returns that supplier's value on each get.
 */
package unnamed;

public final class SettingsSupplier implements ValueSupplier {
    public final ValueSupplier<Settings> supplier;

    public SettingsSupplier() {
        SettingsFactory factory = new SettingsFactory();
        supplier = SharedUtils.memoize(new InstanceSupplier<>(factory));
    }

    public static SettingsSupplier instance = new SettingsSupplier();

    @Override
    public final Object get() {
        return (Settings) supplier.get();
    }
}
