package unnamed;

import android.os.Process;

/**
 * Stand-in for Play services' thread-priority wrapper used by its thread factories: sets the
 * thread's priority, then runs the task.
 */
public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;
    public final int priority;

    public PriorityRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        runnable.run();
    }
}
