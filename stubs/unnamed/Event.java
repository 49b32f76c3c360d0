package unnamed;

/** Stand-in for the media SDK's event type that DispatchTask and DispatchRunnable2 hand on unread. */
public class Event {
}
