/*
 * Pages through a user's friends. Each load fetches the current page with the stored token, maps
 * it, and appends it to a list that keeps growing. The page number only moves ahead when a page
 * comes back non-empty. A forced load resets the page and the list first, so callers pass force to
 * start over. Friend actions go through the same use case.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FriendsPager(
    private val api: OkResultUseCase,
    private val prefs: PreferenceStore,
    private val friendMapper: FriendMapperPage
) {

    private var items: ArrayList<CommentUiModel> = arrayListOf()

    private var pageNumber = 0

    fun reset() {
        pageNumber = 0
        items.clear()
        items = arrayListOf()
    }

    suspend fun requestFriendAction(urlName: String, actionId: String): Boolean {
        val token = prefs.getString("USER_TOKEN_V3_1")
        val input = api.repository.friendAction(urlName, actionId, token)
        return api.executeCall(input, api.callContext)
    }

    suspend fun loadFriends(
        force: Boolean,
        userId: String
    ): List<CommentUiModel> {
        if (force) reset()
        val token = prefs.getString("USER_TOKEN_V3_1")
        // Suspends until fetchProfile resumes the continuation, or takes its return value directly
        // if it finishes without suspending.
        val result = suspendCoroutineUninterceptedOrReturn<ApiResult> { api.fetchProfile(pageNumber, userId, token, it) }
        val friends = result.result
        // An empty page leaves pageNumber unchanged, so the next load asks for that same page
        // again.
        if (friends.isNotEmpty()) {
            pageNumber++
            items.addAll(friendMapper.map(friends))
        }
        // Returns every item gathered so far, not just the new page.
        return items
    }

    suspend fun refreshFriends(force: Boolean) : List<CommentUiModel> {
        return loadFriends(force, currentUserId())
    }

    fun currentUserId() : String {
        return prefs.getString("LAST_CHOSEN_TRACK_ID_FOR_INTERACTION")
    }

}
