package unnamed;

import java.util.List;

/**
 * Everything the drawer shows: the header lines, the avatar url and the menu rows.
 */
public final class DrawerData {
    public final String headerTitle;
    public final String headerSubtitle;
    public final String avatar;
    public final List<Object> items;

    public DrawerData(String headerTitle, String headerSubtitle, String avatar, List<Object> items) {
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.avatar = avatar;
        this.items = items;
    }
}
