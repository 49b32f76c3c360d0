/*
 * Awaits the API's ticket fetch for id and hash.
 */
package unnamed

internal suspend fun TicketsCoroutine(
        dataStore: TicketsCloudDataStore,
        id: String,
        hash: String
): TicketsCloudDataStore.TicketsResponse = dataStore.api.fetchTickets(id, hash).await()
