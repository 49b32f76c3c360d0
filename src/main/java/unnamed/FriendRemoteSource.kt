package unnamed

/** The friends list and the user search as the server answers them through [FriendApi]. */
class FriendRemoteSource(val api: FriendApi) : ApiRequestRunner(), FriendsApi {

    override suspend fun getFriends(token: String?): List<FriendsApi.FriendDTO> =
        executeChecked(callContext) { api.getFriends(token).await() }

    override suspend fun getUsers(query: String, token: String?): List<FriendsApi.UserDTO> =
        executeChecked(callContext) { api.getUsers(query, token).await() }
}
