package unnamed;

/** A ConnectionEventListener.Factory that hands out one shared listener. */
public final class ListenerFactory implements ConnectionEventListener.Factory {
    public final ConnectionEventListener listener;

    public ListenerFactory(ConnectionEventListener listener) {
        this.listener = listener;
    }
}
