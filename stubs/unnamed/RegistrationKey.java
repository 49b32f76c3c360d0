package unnamed;

/** Stand-in for Play services' listener key type, as ListenerRegistration holds it. */
public final class RegistrationKey<L> {
}
