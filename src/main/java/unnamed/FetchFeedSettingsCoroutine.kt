/*
 * Calls fetchSettings on the data store's api with mobile and "2".
 */
package unnamed

class FetchFeedSettingsCoroutine(private val dataStore: FeedSettingsCloudDataStore, private val mobile: String) {
    fun runSuspend() = dataStore.api.fetchSettings(mobile, "2")
}
