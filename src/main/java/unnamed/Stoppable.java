/*
 * Single-method contract for components that can be told to stop.
 */
package unnamed;

public interface Stoppable {
    void stop();
}
