package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * OkHttp's package-private RealCall, as far as the Dispatcher copy uses it: a call, and the
 * asynchronous form of it that runs on the dispatcher's executor.
 */
public class TaskOwner {
    /** Web socket calls are not counted against their host's limit. */
    public final boolean skipsHostLimit;

    public TaskOwner(boolean skipsHostLimit) {
        this.skipsHostLimit = skipsHostLimit;
    }

    public static class AsyncCall implements Runnable {
        public final TaskOwner owner;
        public final Dispatcher dispatcher;
        public final String host;
        public final Runnable body;

        public AsyncCall(TaskOwner owner, Dispatcher dispatcher, String host, Runnable body) {
            this.owner = owner;
            this.dispatcher = dispatcher;
            this.host = host;
            this.body = body;
        }

        public String host() {
            return host;
        }

        public void executeOn(ExecutorService executorService) {
            executorService.execute(this);
        }

        /** Runs the call, then hands its slot back so the dispatcher can start the next one. */
        @Override
        public void run() {
            try {
                body.run();
            } finally {
                dispatcher.finished(dispatcher.runningAsyncCalls, this);
            }
        }
    }
}
