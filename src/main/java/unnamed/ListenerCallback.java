/*
 * Receives add, change and remove notifications, each for one FriendRequest.
 */
package unnamed;

public interface ListenerCallback {

    void onItemAdded(FriendRequest friendRequest);

    void onItemChanged(FriendRequest friendRequest);

    void onItemRemoved(FriendRequest friendRequest);
}
