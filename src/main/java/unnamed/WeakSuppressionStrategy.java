/*
 * Records suppressed exceptions outside the Throwable, in a SuppressionCache map from a CacheKey
 * for the original throwable to a list. Each add first removes entries whose references came back
 * through the cache's reference queue, then finds or creates the list for the original and appends
 * to it. The list is a Vector, so appends to it are synchronized.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Vector;

/**
 * 只使用弱引用，当异常没有被使用时，相关的suppressed异常会自动被回收。
 */
public final class WeakSuppressionStrategy extends SuppressionHandler {

    public final SuppressionCache suppressionCache;

    public WeakSuppressionStrategy() {
        this.suppressionCache = new SuppressionCache();
    }

    @Override
    public void addSuppressed(Throwable originalThrowable, Throwable suppressedThrowable) {
        // Self-suppression is checked before null, so when both arguments are null the result is
        // IllegalArgumentException rather than NullPointerException.
        if (suppressedThrowable == originalThrowable) {
            throw new IllegalArgumentException(
                "Self suppression is not allowed.", suppressedThrowable);
        }
        if (suppressedThrowable == null) {
            throw new NullPointerException("The suppressed exception cannot be null.");
        }

        // 清除cache中已被垃圾收集的Key
        SuppressionCache suppressionCache = this.suppressionCache;
        for (Reference<?> reference = suppressionCache.queue.poll();
             reference != null;
             reference = suppressionCache.queue.poll()) {
            // Each reference polled from the queue is removed from the map, so stale entries are
            // cleared only when addSuppressed runs.
            suppressionCache.map.remove(reference);
        }

        // The lookup key is built without the queue. Only the key that is actually stored below
        // receives suppressionCache.queue.
        CacheKey newKey = new CacheKey(originalThrowable, null);
        List<Throwable> exceptionList = suppressionCache.map.get(newKey);
        if (exceptionList == null) {
            exceptionList = new Vector<>(2);
            // If another list is already stored for this key, putIfAbsent returns it and that list
            // is used, so the new Vector is dropped and no exception is lost.
            List<Throwable> pre =
                suppressionCache.map.putIfAbsent(
                    new CacheKey(originalThrowable, suppressionCache.queue), exceptionList);
            if (pre != null) {
                exceptionList = pre;
            }
        }
        // Exceptions are appended in call order, and adding the same one twice stores it twice.
        exceptionList.add(suppressedThrowable);
    }

}
