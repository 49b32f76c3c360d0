package unnamed;

/**
 * Retrofit service built by ServiceLocator; nothing in the app calls it yet.
 */
public interface ContentApi {
}
