/*
 * Releases the shared CacheHolder cache, then installs a fresh Cache in its place.
 */
package unnamed;

public final class ReplaceCacheTask implements Runnable {
    @Override
    public void run() {
        CacheUtils.release(CacheHolder.cache);
        CacheHolder.cache = new Cache();
    }
}
