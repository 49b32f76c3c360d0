/*
 * Executor that queues each task on a handler bound to the given looper, so tasks run later on
 * that looper's thread in the order they were posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {

  public final Handler handler;

  public HandlerExecutor(Looper looper) {
    handler = new LooperHandler(looper);
  }

  @Override
  public void execute(Runnable runnable) {
    handler.post(runnable);
  }
}
