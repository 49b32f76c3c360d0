/*
 * CompletableFuture that also holds a Cancellable, so cancelling with interruption also stops the
 * work behind the future.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public class CancellableFuture extends CompletableFuture {
  public final Cancellable cancellable;

  public CancellableFuture(FutureFactory.Builder factory, Cancellable cancellable) {
    super();
    this.cancellable = cancellable;
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    // A non-interrupting cancel leaves the Cancellable untouched; either way the future itself is
    // cancelled.
    if (mayInterruptIfRunning) {
      cancellable.cancel();
    }
    return super.cancel(mayInterruptIfRunning);
  }
}
