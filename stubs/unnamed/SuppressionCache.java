package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the desugar runtime's weak identity map (named SuppressionCache where
 * WeakSuppressionStrategy uses it): suppressed throwables per throwable, and the queue of keys
 * whose throwable was collected.
 */
public final class SuppressionCache {
    public final ConcurrentHashMap<CacheKey, List<Throwable>> map = new ConcurrentHashMap<>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> queue = new ReferenceQueue<>();
}
