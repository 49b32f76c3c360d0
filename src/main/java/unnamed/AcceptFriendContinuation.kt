/*
 * Accepts a friend request by sending the request's user id and the stored user token to the
 * remote API.
 */
package unnamed

suspend fun acceptFriend(interactor: FriendRepository, request: FriendRequest) {
    interactor.dataSource.remoteSource.executeCall(interactor.dataSource.remoteSource.api.acceptFriend(request.userId, interactor.dataSource.userToken, "2"), interactor.dataSource.remoteSource.callContext)
}
