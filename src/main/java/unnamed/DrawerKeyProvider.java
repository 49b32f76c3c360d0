package unnamed;

/**
 * The screen that a list's rows open their items from, known by its key.
 */
public interface DrawerKeyProvider {
    String getScreenKey();
}
