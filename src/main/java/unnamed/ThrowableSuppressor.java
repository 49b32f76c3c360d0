package unnamed;

public class ThrowableSuppressor extends uya {
   /**
    * Attaches suppressed to exception. A null suppressed throws NullPointerException, and passing
    * exception as its own suppressed throws IllegalArgumentException.
    */
   @Override
   public void a(Throwable exception, Throwable suppressed) {
       exception.addSuppressed(suppressed);
   }
}
