package unnamed;

import android.os.Handler;

/** Stand-in for the Play services client internal (named IN where called) whose handler e gets the errors of its background work. */
public final class IN {
    public final Handler e;

    public IN(Handler e) {
        this.e = e;
    }
}
