package unnamed;

/** Stand-in for the media SDK's renderer listener, as DispatchRunnable2 calls it: a holder of it. */
public interface RendererListener {
    void onEvent(Event event);

    class ListenerHolder {
        public RendererListener listener;
    }
}
