package unnamed;

/** Stand-in for Play services' TaskCompletionSource, as ListenerRegistration holds it. */
public class TaskCompletionSource<T> {
}
