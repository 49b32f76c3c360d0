/*
 * Awaits the API's loginWithToken for id and hash, returning the ProfileResponse.
 */
package unnamed

internal suspend fun TicketMessagesCoroutine(
        dataStore: TicketsCloudDataStore,
        id: String,
        hash: String
): ProfileResponse = dataStore.api.loginWithToken(id, hash).await()
