package io.realm.internal.sync;

/**
 * Part of the Realm stand-in (see io.realm.Realm): a Realm Sync query subscription. There is no
 * sync server here, so a subscription holds the state and the error it was made with.
 */
public class OsSubscription {

    /** The subscription's states. */
    public enum c {
        PENDING, COMPLETE, ERROR
    }

    public final c state;
    public final Throwable error;

    public OsSubscription(c state, Throwable error) {
        this.state = state;
        this.error = error;
    }

    /** The error that put the subscription in the ERROR state, or null. */
    public Throwable a() {
        return error;
    }

    /** The subscription's state. */
    public c b() {
        return state;
    }
}
