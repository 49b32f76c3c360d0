/*
 * Calls the account API's city search with the country, query, token and current language code.
 */
package unnamed

class CitySuggestionsCoroutine(private val dataStore: AccountRemoteSource, private val countryCode: String, private val query: String, private val token: String) {

    suspend operator fun invoke() = dataStore.api.searchCity(countryCode, query, token, Utils.languageCode())
}
