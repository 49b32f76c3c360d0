/*
 * Chainable source of a stack frame: each gives an origin element and another source as its cause.
 */
package unnamed;

public interface StackTraceSource {
    StackTraceElement getOrigin();

    StackTraceSource getCause();
}
