/*
 * Delegates thread creation to Executors.defaultThreadFactory. Each task is wrapped in a
 * PriorityRunnable at the default process priority, and the thread is then renamed.
 */
package unnamed;

import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A ThreadFactory that names each new thread after the given name and a running count,
 * as {@code name[count]}.
 */
public class NamedThreadFactory2 implements ThreadFactory {

  public final AtomicInteger threadCount = new AtomicInteger();
  public final String         name;
  public final ThreadFactory  defaultFactory;

  public NamedThreadFactory2(String name) {
    this.defaultFactory = Executors.defaultThreadFactory();
    // Throws on a null name before it is stored.
    Preconditions.checkNotNull((Object) name, (Object) "Name must not be null");
    this.name = name;
  }

  @Override
  public Thread newThread(Runnable r) {
    Thread result = defaultFactory.newThread(new PriorityRunnable(r, Process.THREAD_PRIORITY_DEFAULT));
    // The counter starts at 0 and getAndIncrement is atomic, so concurrent calls get distinct
    // numbers: the first thread is name[0], the next name[1].
    result.setName(name + "[" + threadCount.getAndIncrement() + "]");
    return result;
  }
}
