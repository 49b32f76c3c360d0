/*
 * ThreadLocal that gives each thread, on its first get, its own new ThreadLocalOwner.Entry built
 * with null.
 */
package unnamed;

public class ScopedThreadLocal extends ThreadLocal {

   public ScopedThreadLocal(ThreadLocalOwner owner) {
   }

   @Override
   public Object initialValue() {
      return new ThreadLocalOwner.Entry<>(null);
   }
}
