package unnamed;

/**
 * Stand-in for Play services' flag-source interface that GservicesLoader and ConfigurationStore
 * implement: the raw value stored under a key, or null.
 */
public interface GservicesReader {
    Object getFlag(String key);
}
