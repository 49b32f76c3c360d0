/*
 * Checked exception that declares no members, so it can only be built with the default
 * constructor.
 */
package unnamed;

public final class SimpleException extends Exception {
}
