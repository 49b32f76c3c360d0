package unnamed

import mix.mixupload.R

/**
 * Remote source over AccountApi, built by ServiceLocator: sends the profile calls and turns a
 * refusal into ApiErrorException.
 */
class AccountRemoteSource(val api: AccountApi) {

    val responseHandler: StringResolver
        get() = SessionManager.getResourceManager()

    val lang: String
        get() = SessionManager.getLocale().language

    /** True when the server answers "ok"; otherwise throws its message (or the generic one). */
    suspend fun execute(call: ApiCall<LoginResponse>, handler: StringResolver): Boolean {
        SessionManager.ensureOnline()
        val response = call.await()
        if (!response.status.equals("ok", ignoreCase = true)) {
            throw ApiErrorException(response.message ?: response.error ?: handler.getString(R.string.generic_error_message))
        }
        return true
    }

    suspend fun getUser(login: String, token: String): ModelPayload {
        SessionManager.ensureOnline()
        return api.getMain(login, token, lang).await()
    }

    /** Countries whose name starts with the query. */
    suspend fun getTracksSummary(query: String, token: String): CountrySearchResponse {
        SessionManager.ensureOnline()
        return getCountrySuggestions(query, token).await()
    }

    /** Cities of the country whose name starts with the query. */
    suspend fun searchUsers(query: String, countryId: String, token: String): CitySearchResponse {
        SessionManager.ensureOnline()
        return CitySuggestionsCoroutine(this, countryId, query, token)().await()
    }
}
