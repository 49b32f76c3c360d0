package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class LabelProfileRepository2(
  private val remoteSource: RemoteSearchRepository,
  private val mapper: ProfileMapper,
  private val preferences: PreferenceStore
) {

  private val userId get() = AppConfig.getArgument()

  suspend fun fetchWithToken(key: String): ArtistProfile {
    remoteSource.executeCall(
      remoteSource.api.fetchToken(key.substring(1), preferences.getString("USER_TOKEN_V3_1"), "2"),
      remoteSource.callContext
    )
    // Feed settings are cleared after the follow is sent, before the profile is fetched again.
    SessionManager.setFeedSettings(null)
    return fetchLabelProfile()
  }

  suspend fun fetchLabelProfile(): ArtistProfile {
    val result = suspendCoroutineUninterceptedOrReturn<Any?> {
      remoteSource.fetchResult(userId, preferences.getString("USER_TOKEN_V3_1"), it)
    }
    // Throws ClassCastException unless the result is an ArtistProfile.
    return mapper.map(result as ArtistProfile)
  }
}
