/*
 * Interface with no methods; implementing it only marks a type.
 */
package unnamed;

public abstract interface ApiMarker {
}
