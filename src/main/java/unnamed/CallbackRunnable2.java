/*
 * Runnable that, each time it runs, passes the stored int to a(int) on the stored callback's b
 * field.
 */
package unnamed;

public class CallbackRunnable2 implements Runnable {
   public final yF.a callback;
   public final int arg;

   public CallbackRunnable2(yF.a callback, int arg) {
      this.callback = callback;
      this.arg = arg;
   }

   @Override
   public void run() {
      this.callback.b.a(this.arg);
   }
}
