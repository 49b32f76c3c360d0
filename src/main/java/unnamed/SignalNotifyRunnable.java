package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**Класс Signal notify runnable получает значение по ключу запроса владельца, кладёт его в AtomicReference и будит ожидающий поток
 *  owner - владелец
 *  resolver - ссылка для результата
 * */
public final class SignalNotifyRunnable implements Runnable {
    public final TaskRunner owner;
    public final AtomicReference resolver;
    @Override
    public final void run() {
        // The monitor must be held to call notify() below.
        synchronized (resolver) {
            try {
                ValueResolver valueResolver = owner.config.resolver;
                TaskRequest request = owner.getRequest();
                // prepare() runs before the key is read.
                request.prepare();
                resolver.set(valueResolver.resolve(request.key));
            } finally {
                // In finally, so the waiter wakes even when resolving throws; the reference then
                // keeps its earlier value.
                resolver.notify();
            }
        }
    }
    public SignalNotifyRunnable(TaskRunner taskRunner, AtomicReference atomicReference) {
        owner = taskRunner;
        resolver = atomicReference;
    }
}
