package unnamed

/**
 * Only the query and token vary; the language is added on every call.
 */
suspend fun AccountRemoteSource.getCountrySuggestions(countryQuery: String, token: String) =
    api.searchCountry(countryQuery, token, lang)
