package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Play services' internal Handler on a given Looper. */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
