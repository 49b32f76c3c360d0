package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/** Класс Remote service - удалённый интерфейс: версия и отправка событий
 * */
public interface RemoteService extends IInterface {
    /**
     * Extends IInterface, so it can be exposed through a Binder.
     */
    int getVersion();
    void send(String appId, String action, Bundle params, long timestamp);
}
