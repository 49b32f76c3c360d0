/*
 * Asks the remote source's service for the profile of one label id and username, passing a fixed
 * third argument.
 */
package unnamed

class LabelProfileFetchCoroutine(
    private val dataStore: RemoteProfileSource,
    private val labelId: String,
    private val username: String
) {
    suspend fun invokeSuspend(): Any {
        return dataStore.service.getProfile(
            labelId,
            username,
            "2"
        )
    }
}
