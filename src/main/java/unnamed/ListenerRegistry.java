package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps a synchronized set of registered listeners.
 */
public final class ListenerRegistry {
    public final Set<SelectionListener> listeners = new LinkedHashSet<>();

    /**
     * @param listener The listener to remove.
     */
    public synchronized void removeListener(SelectionListener listener) {
        listeners.remove(listener);
    }

    /**
     * @param listener listener to add.
     */
    public synchronized void addListener(SelectionListener listener) {
        listeners.add(listener);
    }

    /**
     * @return whether the listener is currently registered.
     */
    public synchronized boolean containsListener(SelectionListener listener) {
        return listeners.contains(listener);
    }
}
