/*
 * Generic marker interface over two type parameters; it declares no methods.
 */
package unnamed;

public interface ResultMapper<R, S> {}
