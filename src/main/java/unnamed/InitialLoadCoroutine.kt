/*
 * Runs the view model's friends-list load as one suspend call.
 */
package unnamed

class InitialLoadCoroutine(private val viewModel: BaseSearchViewModel) {
    suspend fun run() {
        viewModel.showFriendsListCoroutine()
    }
}
