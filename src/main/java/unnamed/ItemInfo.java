package unnamed;

/** The friends list adapter as its rows' holders know it. */
public interface ItemInfo {
}
