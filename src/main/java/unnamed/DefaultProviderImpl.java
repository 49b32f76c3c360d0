package unnamed;

/** The shared DefaultProviderHolder.defaultProvider instance. */
public final class DefaultProviderImpl implements DefaultProviderHolder {
}
