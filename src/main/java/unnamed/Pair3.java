/*
 * Generic holder with two type parameters that has no fields or methods.
 */
package unnamed;

public final class Pair3<K, V> {
}
