/*
 * Pairs a registration key with a Boolean-typed task completion source.
 */
package unnamed;

public final class ListenerRegistration {
  public RegistrationKey<?> key;

  public TaskCompletionSource<Boolean> completionSource;
}
