/*
 * Creates threads through the platform default factory, wrapping each task in a PriorityRunnable
 * with 0 and giving every thread the same fixed name.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    public final String threadName;
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public NamedThreadFactory(String threadName) {
        // A null name is rejected here, at construction, rather than when a thread is created.
        Preconditions.checkNotNull((Object) threadName, (Object) "Name must not be null");
        this.threadName = threadName;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        PriorityRunnable wrapped = new PriorityRunnable(runnable, 0);
        Thread thread = this.defaultFactory.newThread(wrapped);
        thread.setName(this.threadName);
        return thread;
    }
}
