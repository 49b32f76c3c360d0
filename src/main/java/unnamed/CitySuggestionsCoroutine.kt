package unnamed

class CitySuggestionsCoroutine(private val dataStore: ProfileRemoteService, private val countryCode: String, private val regionCode: String, private val query: String) {

    /**
     * Passes the current language code along with the query.
     */
    suspend operator fun invoke() = dataStore.api.getCitySuggestions(countryCode, regionCode, query, Utils.languageCode())
}
