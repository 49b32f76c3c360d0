package unnamed;

/**
 * A drawer menu row with a counter badge.
 */
public final class DrawerCounterItem extends DrawerItem {
    public final int count;

    public DrawerCounterItem(String key, String title, int iconRes, int count) {
        super(key, title, iconRes);
        this.count = count;
    }
}
