package unnamed;

/**
 * A drawer menu row: the screen key it opens, its label and its icon.
 */
public class DrawerItem {
    public final String key;
    public final String title;
    public final int iconRes;

    public DrawerItem(String key, String title, int iconRes) {
        this.key = key;
        this.title = title;
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }
}
