package unnamed;

/** Stand-in for a Play services measurement flag group supplied by ModelProvider. */
public interface Model {
}
