/*
 * Counts successful callbacks, and on the last expected one marks the fetcher ready and notifies
 * its listener once. Every failure is forwarded immediately and does not count down.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public class LatchCallback implements Callback {

    public final CountDownLatch __latch;
    public final Fetcher __owner;

    public final int __expectedCount;

    public LatchCallback(Fetcher instance, int count) {
        __expectedCount = count;
        __latch = new CountDownLatch(__expectedCount);
        __owner = instance;
    }

    @Override
    public void onSuccess(Object v) {
        final boolean last;
        // The check and the decrement happen under one lock, so exactly one caller sees a count of
        // 1. With 3 expected, only the third success triggers completion, and later successes find
        // 0.
        synchronized (__latch) {
            last = __latch.getCount() == 1;
            __latch.countDown();
        }
        if (last) {
            Fetcher.getReadyFlag(__owner).set(true);
            Fetcher.getListener(__owner).onAllLoaded(__owner);
        }
    }

    @Override
    public void onFailure(Exception error) {
        Fetcher.getListener(__owner).onError(error);
    }
}
