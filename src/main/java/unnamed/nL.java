/*
 * Gives every thread it creates the single name passed to the constructor, so all of its threads
 * share that name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class nL implements ThreadFactory {

    public final String a;

    public nL(String threadName) {
        this.a = threadName;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, this.a);
    }
}
