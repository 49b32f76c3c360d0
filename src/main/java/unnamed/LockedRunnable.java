/*
 * Base Runnable that calls runLocked under owner.b's lock unless Thread.interrupted reports, and
 * clears, an interrupt. A RuntimeException is not rethrown but wrapped as message 2 from owner.a.e
 * and sent through it, and the lock is released in finally on every path.
 */
package unnamed;

import android.os.Message;

public abstract class LockedRunnable implements Runnable {
   public final nN owner;

   public LockedRunnable(nN owner, oN unused) {
      this.owner = owner;
   }

   // Runs while holding the owner's lock
   public abstract void runLocked();

   @Override
   public void run() {
      this.owner.b.lock();
      try {
         if (Thread.interrupted()) {
            return;
         }
         this.runLocked();
      } catch (RuntimeException e) {
         IN target = this.owner.a;
         Message message = target.e.obtainMessage(2, e);
         target.e.sendMessage(message);
         return;
      } finally {
         this.owner.b.unlock();
      }
   }
}
