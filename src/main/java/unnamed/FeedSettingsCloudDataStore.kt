/*
 * Runs FeedSettingsApi calls through the runner's executeChecked or executeCall with callContext.
 * It passes "2" as the json query and an empty string when no token or tab id is given. A load or
 * a search must answer with a status of ok in any letter case; otherwise the server's message is
 * thrown as ApiErrorException.
 */
package unnamed

/**
 * Loads, searches and saves the feed settings on the server.
 */
class FeedSettingsCloudDataStore(val api: FeedSettingsApi) : ApiRequestRunner() {

    val builder = RequestBuilder()

    val handler: FeedSettingsApi get() = api

    data class SaveRequest(val filters: Map<String, String>, val token: String?, val json: String)

    /**
     * Packs the save arguments into the SaveRequest that saveFilters takes.
     */
    class RequestBuilder {
        fun build(filters: Map<String, String>, token: String?, json: String) = SaveRequest(filters, token, json)
    }

    /** The settings of the user with this token; a refusal throws with the server's message. */
    suspend fun getToken(token: String?): FeedSettingsResponse = executeChecked(callContext) {
        val response = api.fetchSettings(token ?: "", "2").await()
        if (!response.status.equals("ok", ignoreCase = true)) {
            throw ApiErrorException(response.message)
        }
        response
    }

    suspend fun getFilterOptions(query: String, filterId: String?, token: String?): List<FilterOptionsResponse.FilterOption> =
        executeChecked(callContext) {
            val response = api.getFilterOptions(query, filterId ?: "", token ?: "", "2").await()
            if (!response.status.equals("ok", ignoreCase = true)) {
                throw ApiErrorException(response.message)
            }
            // A missing data list becomes an empty list.
            response.data.orEmpty()
        }

    /**
     * Sends through the api passed in, not the constructor's, and returns what executeCall
     * reports.
     */
    suspend fun saveFilters(request: SaveRequest, service: FeedSettingsApi): Boolean =
        executeCall(service.saveFilters(request.filters, request.token ?: "", request.json), callContext)
}
