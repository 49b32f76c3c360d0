package unnamed;

public final class ResultForwarder2 implements LO.b {
   public final MM.c callback;

   public ResultForwarder2(MM.c callback) {
      this.callback = callback;
   }

   /**
    * Passes result straight to callback on the calling thread.
    */
   @Override
   public final void a(xM result) {
      this.callback.a(result);
   }
}
