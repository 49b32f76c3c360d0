package unnamed;

/** Stand-in for the media SDK's event source, as DispatchTask calls it: an owner and its target. */
public final class EventSource {
    private EventSource() {
    }

    public interface Target {
        void dispatch(Event event);
    }

    public static class DispatchOwner {
        public Target target;
    }
}
