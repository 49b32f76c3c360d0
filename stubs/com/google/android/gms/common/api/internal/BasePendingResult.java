package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for Play services' BasePendingResult: a holds the result once (a second one is refused)
 * and await blocks until it is there.
 */
public abstract class BasePendingResult<R extends Result> extends PendingResult<R> {
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile R result;

    public final void a(R result) {
        synchronized (latch) {
            if (this.result != null) {
                throw new IllegalStateException("Results have already been set");
            }
            this.result = result;
            latch.countDown();
        }
    }

    public final R await() throws InterruptedException {
        latch.await();
        return result;
    }
}
