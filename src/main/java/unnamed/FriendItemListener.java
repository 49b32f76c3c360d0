package unnamed;

/** The adapter a friend row's holder belongs to; its clicks go to the adapter's listener. */
public interface FriendItemListener {
}
