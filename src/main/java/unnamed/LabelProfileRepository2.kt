package unnamed

class LabelProfileRepository2(
  private val remoteSource: RemoteSearchRepository2,
  private val mapper: ProfileMapper,
  private val preferences: PreferenceStore
) {

  private val userId get() = AppConfig.instance.userId()

  suspend fun fetchWithToken(key: String): ArtistProfile {
    val response2 = remoteSource.api.fetchToken(
      key = key.substring(1),
      v = preferences.getString("USER_TOKEN_V3_1"),
      timezoneOffset = "2"
    )
    remoteSource.saveToken(response2, remoteSource.tokenStore)
    // Feed settings are cleared after the token is saved, before the profile is fetched again.
    SessionManager.setFeedSettings(null)
    return fetchLabelProfile()
  }

  suspend fun fetchLabelProfile(): ArtistProfile {
    val result =
      remoteSource.fetchResult(userId, preferences.getString("USER_TOKEN_V3_1"))
    // Throws ClassCastException unless the result is a LabelProfileDTO.
    return mapper.map(result as LabelProfileDTO)
  }
}
