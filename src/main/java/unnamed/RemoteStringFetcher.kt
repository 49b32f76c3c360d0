/*
 * Fetches one string from StringApi and returns it when the status is "ok". It throws
 * ApiErrorException or ApiUnknownException otherwise.
 */
package unnamed

import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException

class RemoteStringFetcher(
    private val api: StringApi
) {

    suspend fun fetchString(
        promoKey: String,
        campaignKey: String,
        language: String
    ): String {
        // This call sits outside the try, so whatever it throws reaches the caller unlogged.
        SessionManager.ensureOnline()

        try {
            val response = api.requestString(promoKey, campaignKey, language).await()
            // The comparison ignores case, so "OK" also succeeds.
            if (response.status.equals("ok", ignoreCase = true)) {
                return response.result
            } else if (!response.error.isNullOrEmpty()) {
                throw ApiErrorException(response.error)
            }
            throw ApiUnknownException()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Crashlytics.logException(e)

            // Only ApiErrorException is rethrown. Any other exception is logged and replaced by
            // the ApiUnknownException below.
            if (e is ApiErrorException) {
                throw e
            }
        }

        throw ApiUnknownException()
    }
}
