package unnamed

class LabelProfileRepository(
        private val remoteSource: RemoteProfileSource,
        private val profileMapper: ProfileMapper,
        private val preferences: PreferenceStore
) {
    /**
     * The label on show: the argument of the screen on top of the back stack, not a preference.
     */
    fun getUserId(): String {
        return AppConfig.getArgument()
    }

    suspend fun getLabelProfile(labelId: String): ArtistProfile {
        // The id is sent without its leading character
        val id = labelId.substring(1)
        val token = preferences.getString("USER_TOKEN_V3_1")
        // The status answer is only checked; the returned profile is fetched again.
        remoteSource.executeCall(remoteSource.api.getLabelProfile(id, token, "2"), remoteSource.callContext)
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
