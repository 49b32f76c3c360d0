/*
 * Empty generic class with key and value type parameters.
 */
package unnamed;

public final class EntryType<K, V> {}
