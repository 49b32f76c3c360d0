/*
 * Runs the store API's friends search for a query and the current user.
 */
package unnamed

internal suspend fun FriendsSearchCoroutine(
        store: FriendRemoteSource,
        query: String,
        currentUserId: String): FriendsResult = store.api.searchFriends(query, currentUserId, 0, "2")
