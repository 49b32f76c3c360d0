/*
 * Interface constant holding one shared DefaultProviderImpl, created when the interface is
 * initialized.
 */
package unnamed;

public interface DefaultProviderHolder {
    DefaultProviderHolder defaultProvider = new DefaultProviderImpl();
}
