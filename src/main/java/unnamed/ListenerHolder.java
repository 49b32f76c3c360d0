/*
 * Declares only a nested Listener interface without methods.
 */
package unnamed;

public class ListenerHolder {
    public interface Listener {
    }
}
