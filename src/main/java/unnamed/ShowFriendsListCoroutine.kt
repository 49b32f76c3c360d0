/*
 * Passes the interactor's fetchFriends result straight to handleResult, without setting a loading
 * flag.
 */
package unnamed

suspend fun BaseSearchViewModel.showFriendsListCoroutine() {
    handleResult(interactor.fetchFriends())
}
