package unnamed;

/**
 * The pool's cleanup loop: runs cleanup, waits as long as it says, and ends once it returns -1
 * (the pool is empty).
 */
public final class CleanupRunnable implements Runnable {
    public final ConnectionPool pool;

    public CleanupRunnable(ConnectionPool pool) {
        this.pool = pool;
    }

    @Override
    public void run() {
        while (true) {
            long waitNanos = pool.cleanup(System.nanoTime());
            if (waitNanos == -1L) {
                return;
            }
            if (waitNanos > 0L) {
                long waitMillis = waitNanos / 1000000L;
                synchronized (pool) {
                    try {
                        pool.wait(waitMillis, (int) (waitNanos - waitMillis * 1000000L));
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }
    }
}
