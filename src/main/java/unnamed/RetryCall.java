/*
 * Runs as an OkHttp NamedRunnable, named from the constructor's name and arguments, and asks the
 * owner's remote to retry with the stored count and delay. An IOException from that call goes to
 * Service2.handleFailure instead of propagating.
 */
package unnamed;

import java.io.IOException;
import okhttp3.internal.NamedRunnable;

/**Класс Retry call вызывает remote.retry(...) у владельца; при IOException сообщает владельцу о сбое*/
public class RetryCall extends NamedRunnable {
    public final Service2 owner;
    public final int retryCount;
    public final long delay;
    @Override
    public void execute() {
        try {
            if (false) {
                throw (IOException) null;
            }
            this.owner.remote.retry(this.retryCount, this.delay);
        } catch (IOException unused) {
            Service2.handleFailure(this.owner);
        }
    }
    public RetryCall(Service2 service2, String name, Object[] arguments, int i, long time) {
        super(name, arguments);
        this.owner = service2;
        this.retryCount = i;
        this.delay = time;
    }
}
