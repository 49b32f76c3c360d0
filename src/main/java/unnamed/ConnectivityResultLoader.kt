package unnamed

import android.content.Context
import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException
import mix.mixupload.R

class ConnectivityResultLoader(
    val service: AuthRepository2,
    val resources: StringResolver
) {
    /** The sign-in screens' navigation while this flow runs; dropped once the user is signed in. */
    @JvmField
    var callback: LoginViewModel? = null

    /**
     * Registers first, then restores the session; a false from either step becomes
     * ApiUnknownException and so yields the service-unavailable message. Success returns Result3.Success.
     */
    suspend fun fetch(email: String, password: String, context: Context): Result3 {
        try {
            if (!service.registerWithEmail(email, password)) {
                throw ApiUnknownException()
            }
            if (!service.restoreSession(context)) {
                throw ApiUnknownException()
            }
            return Result3.Success
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every failure is logged before mapping; exception types not matched below give
            // Failed with no text.
            Crashlytics.logException(e)
            return when (e) {
                is NoConnectionException -> {
                    Result3.Failed(
                        resources.getString(R.string.no_connection_message)
                    )
                }
                is ApiErrorException -> {
                    Result3.Failed(e.message)
                }
                is ApiUnknownException -> {
                    Result3.Failed(
                        resources.getString(R.string.service_unavailable_message)
                    )
                }
                else -> Result3.Failed()
            }
        }
    }
}
