/*
 * Declares an empty generic interface with no members.
 */
package unnamed;

public interface Callback<T> {
}
