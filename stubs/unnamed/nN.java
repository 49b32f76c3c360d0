package unnamed;

import java.util.concurrent.locks.Lock;

/** Stand-in for the Play services connecting-state holder (named nN where called): its client internal a and its lock b. */
public final class nN {
    public final IN a;
    public final Lock b;

    public nN(IN a, Lock b) {
        this.a = a;
        this.b = b;
    }
}
