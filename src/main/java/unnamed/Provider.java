/*
 * Supplies a value of type T each time get is called; each implementation decides how the value is
 * produced.
 */
package unnamed;

public interface Provider<T> {
  T get();
}
