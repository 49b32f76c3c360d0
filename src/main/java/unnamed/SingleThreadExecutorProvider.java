/*
 * A provider that returns a new single-thread ExecutorService on every get call, so each caller
 * owns the executor it receives.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutorProvider implements Provider {
    public static final SingleThreadExecutorProvider INSTANCE = new SingleThreadExecutorProvider();

    @Override
    public Object get() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        // This check cannot fail here, because Executors.newSingleThreadExecutor never returns
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(newSingleThreadExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return newSingleThreadExecutor;
    }
}
