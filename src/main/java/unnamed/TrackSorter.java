package unnamed;

/**
 * Built by ServiceLocator for the tracks repository; nothing in the app calls it yet.
 */
public final class TrackSorter {
}
