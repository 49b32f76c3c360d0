/*
 * Runnable that, when run, passes the held CallbackHolder's data to that holder's listener,
 * reading both fields at run time rather than at construction.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final CallbackHolder target;

    public CallbackRunner(CallbackHolder holder) {
        this.target = holder;
    }

    @Override
    public final void run() {
        CallbackHolder holder = this.target;
        holder.listener.deliver(holder.data);
    }
}
