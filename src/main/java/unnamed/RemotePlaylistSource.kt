/*
 * Sends track and details requests, then reloads a user profile through the same API. Every call
 * reads the token from preferences at the moment of use, and both request methods end by calling
 * refresh, which fetches the profile for AppConfig.getArgument().
 */
package unnamed

class RemotePlaylistSource(val repository: RemoteDataSource, val mapper: PlaylistMapper, val preferenceStore: PreferenceStore) :
    ApiRequestRunner() {

    private val authToken: String
        get() = preferenceStore.getString("USER_TOKEN_V3_1") ?: ""

    suspend fun fetchTrack(track: String): ModelPayload {
        // Drops the first character, so "t42" becomes "42"; an empty id throws.
        val trackId = track.substring(1)
        val token: String = authToken
        executeCall(repository.api.requestTrack(trackId, token, "2"), callContext)
        return refresh()
    }

    suspend fun fetchDetails(id: String): ModelPayload {
        val detailsId = id.substring(1)
        val token: String = authToken
        executeCall(repository.api.requestDetails(detailsId, token, "2"), callContext)
        // Feed settings are cleared before the profile is reloaded.
        SessionManager.setFeedSettings(null)
        return refresh()
    }

    /**
     * z is ignored; this always fetches the user on show.
     */
    suspend fun refresh(z: Boolean = false): ModelPayload {
        return fetchByKey(AppConfig.getArgument())
    }

    /**
     * The profile of the user with this login.
     */
    suspend fun fetchByKey(key: String): ModelPayload =
        executeChecked(callContext) {
            val profile = repository.api.getProfile(key, authToken, "2").await()
            // A refusal carries no profile fields.
            if (profile.author == null) {
                throw ApiUnknownException()
            }
            profile
        }
}
