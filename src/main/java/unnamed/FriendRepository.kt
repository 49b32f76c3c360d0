package unnamed

import java.util.concurrent.CancellationException
import unnamed.rejectFriend as sendRejection

/**
 * The friends interactor: the grouped friends list, the user search and the friend actions. Each
 * action is sent, then the list it changes is read again; a failure becomes its message.
 */
class FriendRepository(val dataSource: FriendListBuilder, val resources: StringResolver) {

    suspend fun fetchFriends(): Result2<ArrayList<FriendRequest>> = load { UserListFlow(this).fetchData() }

    suspend fun reload(): Result2<ArrayList<FriendRequest>> = fetchFriends()

    suspend fun search(query: String): Result2<ArrayList<UserUiModel>> = load { dataSource.loadUsers(query) }

    suspend fun changeStatus(user: UserUiModel, query: String): Result2<ArrayList<UserUiModel>> = load {
        changeUserStatus(this, user)
        dataSource.loadUsers(query)
    }

    suspend fun acceptRequest(item: FriendRequest): Result2<ArrayList<FriendRequest>> = load {
        acceptFriend(this, item)
        dataSource.buildGroupedItems()
    }

    suspend fun rejectFriend(item: FriendRequest): Result2<ArrayList<FriendRequest>> = load {
        sendRejection(item)
        dataSource.buildGroupedItems()
    }

    /**
     * Sends the track chosen for an action to the user, then reads the track back as the server
     * now has it.
     */
    suspend fun loadProfile(userId: String, notify: Boolean): Result2<Track> = load {
        if (!TrackShareTask(this, userId, notify).run()) {
            throw ApiUnknownException()
        }
        SessionManager.fetchSavedTrack(notify)
    }

    private suspend fun <T> load(block: suspend () -> T): Result2<T> =
        try {
            Result2.Success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result2.Failure(resources.getErrorMessage(e))
        }
}
