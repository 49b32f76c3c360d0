/*
 * Forwards message sending and message creation to one Android Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class HandlerWrapper {

    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }


    public boolean sendEmptyMessage(int what) {
        // Returns the Handler's result, which is false when the message could not be placed on its
        // queue.
        return handler.sendEmptyMessage(what);
    }

    public Message obtainMessage(int what, Object obj) {
        return handler.obtainMessage(what, obj);
    }
}
