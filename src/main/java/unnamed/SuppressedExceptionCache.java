/*
 * Holds a concurrent map from ThrowableReference keys to lists of throwables, next to a reference
 * queue for throwables.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressedExceptionCache {
  /**
   * The third argument, 10, is the estimated number of threads updating the map concurrently.
   */
  public final ConcurrentHashMap<ThrowableReference, List<Throwable>> exceptionsByType =
      new ConcurrentHashMap<>(
          16 /* Default initialCapacity */,
          0.75f /* Default load factor of 0.75 */,
          10);
  /**
   * References created with this queue are placed on it after their throwable has been collected.
   */
  public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();
}
