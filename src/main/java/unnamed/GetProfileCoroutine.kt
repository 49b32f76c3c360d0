/*
 * Fetches a user's profile from the API, passing the current timestamp and versionCode "2".
 */
package unnamed

class GetProfileCoroutine(
    private val repository: ProfileCommonCloudDataStore,
    private val userId: String,
    private val profileKey: String,
) {

    suspend fun run() =
        repository.api.getProfile(userId, profileKey, Formatter.timestamp(), versionCode = "2")

}
