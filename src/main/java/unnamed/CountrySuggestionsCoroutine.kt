package unnamed

/**
 * Only the query and language vary; the shared request parameters are added on every call.
 */
suspend fun ProfileRemoteService.getCountrySuggestions(countryQuery: String, languageCode: String) =
    cloudDataStore.getCountrySuggestions(countryQuery, languageCode, commonRequestParams())
