/*
 * Schedules asynchronous calls under two limits: at most maxRequests running in total and
 * maxRequestsPerHost per host. enqueue adds a call to the ready queue, and promoteAndExecute moves
 * the calls that fit into the running queue and starts them on a lazily built executor. finished
 * removes a completed call, promotes again and runs idleCallback once nothing is running.
 * Synchronous calls are only counted, through executed and finished.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import okhttp3.internal.Util;

public final class Dispatcher {
    public final Deque<TaskOwner.AsyncCall> readyAsyncCalls = new ArrayDeque<>();
    public final Deque<TaskOwner.AsyncCall> runningAsyncCalls = new ArrayDeque<>();
    public final Deque<TaskOwner> runningSyncCalls = new ArrayDeque<>();
    public int maxRequests = 64;
    public int maxRequestsPerHost = 5;
    public Runnable idleCallback;
    public ExecutorService executorService;

    public void enqueue(TaskOwner.AsyncCall call) {
        synchronized (this) {
            readyAsyncCalls.add(call);
        }
        promoteAndExecute();
    }

    // Moves ready calls into the running set within the limits, then runs them; returns whether any call is running.
    public final boolean promoteAndExecute() {
        List<TaskOwner.AsyncCall> executableCalls = new ArrayList<>();
        boolean isRunning;
        synchronized (this) {
            Iterator<TaskOwner.AsyncCall> iterator = readyAsyncCalls.iterator();
            while (iterator.hasNext()) {
                TaskOwner.AsyncCall call = iterator.next();
                // Reaching the total cap ends the scan outright, since no later call could fit
                // either.
                if (runningAsyncCalls.size() >= maxRequests) {
                    break;
                }
                int callsForHost = 0;
                for (TaskOwner.AsyncCall call2 : runningAsyncCalls) {
                    // Running calls whose owner has skipsHostLimit set are not counted against
                    // their host.
                    if (!call2.owner.skipsHostLimit && call2.host().equals(call.host())) {
                        callsForHost++;
                    }
                }
                // A call over its host cap stays ready and the scan moves on. Example: with the
                // default of 5, a sixth call to one host waits while a call to another host is
                // promoted.
                if (callsForHost >= maxRequestsPerHost) {
                    continue;
                }
                iterator.remove();
                executableCalls.add(call);
                runningAsyncCalls.add(call);
            }
            isRunning = runningCallsCount() > 0;
        }
        // Calls are started after the monitor is released, so submitting to the executor never
        // happens while the dispatcher is locked.
        int size = executableCalls.size();
        for (int i = 0; i < size; i++) {
            executableCalls.get(i).executeOn(getExecutorService());
        }
        return isRunning;
    }

    public synchronized void executed(TaskOwner call) {
        runningSyncCalls.add(call);
    }

    public synchronized int runningCallsCount() {
        return runningAsyncCalls.size() + runningSyncCalls.size();
    }

    public final <T> void finished(Deque<T> calls, T call) {
        Runnable idleCallback1;
        synchronized (this) {
            // Finishing a call that is not in the given deque throws AssertionError.
            if (!calls.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
            idleCallback1 = idleCallback;
        }
        // idleCallback is read under the lock and run outside it, only when promotion leaves no
        // call running.
        if (!promoteAndExecute() && idleCallback1 != null) {
            idleCallback1.run();
        }
    }

    public synchronized ExecutorService getExecutorService() {
        if (executorService == null) {
            // No core threads, an unbounded maximum, a 60-second keep-alive and a
            // SynchronousQueue: each task goes to an idle thread or a new one and never waits in a
            // queue.
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), Util.threadFactory("OkHttp Dispatcher", false));
        }
        return executorService;
    }
}
