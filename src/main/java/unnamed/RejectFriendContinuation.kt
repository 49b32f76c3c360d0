/*
 * Rejects a friend request by its id, sending the stored user token through the remote source's
 * executeCall and call context; nothing is returned.
 */
package unnamed

suspend fun FriendRepository.rejectFriend(friendRequest: FriendRequest) {
    val builder = dataSource
    val remoteSource: FriendRemoteSource = builder.remoteSource
    val requestId = friendRequest.id
    val authToken = builder.userToken
    remoteSource.executeCall(remoteSource.api.rejectFriend(requestId, authToken, "2"), remoteSource.callContext)
}
