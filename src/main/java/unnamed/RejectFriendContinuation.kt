package unnamed

/**
 * Returns Unit, so the result of execute never reaches the caller.
 */
suspend fun FriendsInteractor.rejectFriend(friendRequest: FriendRequest) {
    val builder = repository
    val remoteSource: RemoteDataSource = builder.remoteSource
    val requestId = friendRequest.id
    val authToken = builder.userToken
    remoteSource.execute(remoteSource.api.rejectFriend(requestId, authToken, "2"), remoteSource.responseHandler)
}
