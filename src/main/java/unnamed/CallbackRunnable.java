/*
 * Adapts a ConnectionManager.Callback to Runnable, so running it simply calls the callback's
 * deliver().
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final ConnectionManager.Callback callback;

    public CallbackRunnable(ConnectionManager.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.deliver();
    }
}
