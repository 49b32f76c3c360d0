/*
 * Accepts a friend request and passes the interactor's result to handleResult.
 */
package unnamed

suspend fun BaseSearchViewModel.acceptFriend(item: FriendRequest) {
    val result: Result2<ArrayList<FriendRequest>> = interactor.acceptRequest(item)
    handleResult(result)
}
