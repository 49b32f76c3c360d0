/*
 * An IllegalStateException whose constructor discards all three of its arguments.
 */
package unnamed;

public final class StateTransitionException extends IllegalStateException {
    public StateTransitionException(Config config, int code, long date) {
    }
}
