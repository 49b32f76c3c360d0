/*
 * Runnable that, when run, passes the stored Format to onFormatChanged on the dispatcher's
 * listener.
 */
package unnamed;

public class DeliverTaskRunnable implements Runnable {
    public final FormatListener.Dispatcher listener;
    public final Format task;

    public DeliverTaskRunnable(FormatListener.Dispatcher listener, Format mediaTask) {
        this.listener = listener;
        this.task = mediaTask;
    }

    @Override
    public void run() {
        listener.listener.onFormatChanged(task);
    }
}
