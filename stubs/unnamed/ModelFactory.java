package unnamed;

/** Stand-in for a Play services measurement flag-group implementation supplied by ModelProvider. */
public final class ModelFactory implements Model {
}
