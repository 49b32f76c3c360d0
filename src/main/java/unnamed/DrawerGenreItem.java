package unnamed;

/**
 * A saved genre listed under the drawer's genres row; its id is the key it opens.
 */
public final class DrawerGenreItem {
    public final String id;
    public final String name;

    public DrawerGenreItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
