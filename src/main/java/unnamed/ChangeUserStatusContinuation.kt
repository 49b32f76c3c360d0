/*
 * Changes a user's friend status by calling the API at the model's friend button URL, passing the
 * stored token.
 */
package unnamed

suspend fun changeUserStatus(interactor: FriendRepository, statusChange: UserUiModel) {
    interactor.dataSource.remoteSource.executeCall(interactor.dataSource.remoteSource.api.changeUserStatus(statusChange.friendButtonUrl, interactor.dataSource.userToken, "2"), interactor.dataSource.remoteSource.callContext)
}
