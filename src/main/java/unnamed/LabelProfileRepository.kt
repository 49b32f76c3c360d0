package unnamed

class LabelProfileRepository(
        private val remoteSource: RemoteProfileSource,
        private val profileMapper: LabelProfileMapper,
        private val preferences: PreferenceStore
) {
    /**
     * Reads the id from UserSession, not from preferences.
     */
    fun getUserId(): String {
        return UserSession.getUserId()
    }

    suspend fun getLabelProfile(labelId: String): ArtistProfile {
        // The id is sent without its leading character
        val id = labelId.substring(1)
        val token = preferences.getString("USER_TOKEN_V3_1")
        // The mapped response is dropped; the returned profile is refetched for the session user.
        remoteSource.executeAndMap(remoteSource.api.getLabelProfile(id, token, "2"), remoteSource.mapper)
        SessionManager.setFeedSettings(null)
        return fetchLabelProfile()
    }

    suspend fun fetchLabelProfile(): ArtistProfile {
        val userId : String = getUserId()
        val token = preferences.getString("USER_TOKEN_V3_1")

        val profileData = remoteSource.fetchLabelProfile(userId, token)
        return profileMapper.map(profileData)
    }
}
