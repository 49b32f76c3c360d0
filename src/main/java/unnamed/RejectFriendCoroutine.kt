/*
 * Asks the interactor to reject a friend request and passes the result to the view model.
 */
package unnamed

class RejectFriendCoroutine(
    private val viewModel: BaseSearchViewModel,
    private val friend: FriendRequest
) {
    suspend operator fun invoke() {
        val interactor = viewModel.getInteractor()

        val result = interactor.rejectFriend(friend)
        viewModel.handleResult(result)
    }
}
