package unnamed;

/**
 * Stand-in for the analytics SDK's event-file store type that FileBackedQueue implements. Nothing
 * calls it through this type.
 */
public interface FileStore {
}
