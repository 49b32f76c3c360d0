package unnamed;

/**
 * The adapter a suggestion row belongs to, as the row's click listener gets it.
 */
public interface Marker {
}
