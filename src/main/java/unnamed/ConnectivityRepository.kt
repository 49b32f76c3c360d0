/*
 * Turns the sign-in calls on AuthRepository2 into Result3 values for the sign-in screens. Each
 * login method runs two steps in order: a provider-specific login, then restoreSession. If either
 * step returns false, the code throws ApiUnknownException so that it goes through the shared error
 * mapping. Any exception other than cancellation is logged to Crashlytics and becomes Failed, with
 * text either resolved through StringResolver or taken from the server. checkConnection instead
 * maps the AuthResult from refreshSession directly.
 */
package unnamed

import android.content.Context

import com.crashlytics.android.Crashlytics

import java.util.concurrent.CancellationException

import mix.mixupload.R

class ConnectivityRepository(
    private val remote: AuthRepository2,
    private val resources: StringResolver
) {
    /** The sign-in screens' navigation while this flow runs; dropped once the user is signed in. */
    @JvmField
    var callback: LoginViewModel? = null

    /**
     * Computed from remote.isMailConfirmed() on every read, with no cached value.
     */
    val isOnline : Boolean get() = remote.isMailConfirmed()

    /**
     * A successful refresh yields Success; an error maps to Failed with its message, and any other
     * result to Failed with no text.
     */
    suspend fun checkConnection(context: Context): Result3 {
        // There is no try/catch here, so anything refreshSession throws reaches the caller instead
        // of becoming Failed.
        return when (val result = remote.refreshSession(context)) {
            is AuthResult.Success -> Result3.Success
            is AuthResult.Error -> Result3.Failed(result.message)
            else -> Result3.Failed()
        }
    }

    /**
     * Signs in with a guid token, then restores the session. The steps run in sequence, so
     * restoreSession only runs after a successful login.
     */
    suspend fun submitRequest(guid: String, context: Context): Result3 {
        try {
            // auth
            if (!remote.loginWithToken(guid)) {
                // A false result is thrown rather than returned, so it reaches the caller as
                // Failed(service_unavailable_message).
                throw ApiUnknownException()
            }

            // sync
            if (!remote.restoreSession(context)) {
                throw ApiUnknownException()
            }

            return Result3.Success
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the broader Exception catch below does not swallow
            // coroutine cancellation as a login failure.
            throw e
        } catch (e: Exception) {
            // Logging runs before the mapping, so the ApiUnknownException thrown for a false
            // result is logged as well.
            Crashlytics.logException(e)

            // NoConnectionException gives localized no-connection text, and ApiErrorException
            // passes on the server's message. ApiUnknownException gives service-unavailable text,
            // and anything else gives Failed with no text. For example, if restoreSession returns
            // false, the result is Failed(service_unavailable_message).
            return when (e) {
                is NoConnectionException -> {
                    Result3.Failed(resources.getString(R.string.no_connection_message))
                }

                is ApiErrorException -> {
                    Result3.Failed(e.errorMessage)
                }

                is ApiUnknownException -> {
                    Result3.Failed(resources.getString(R.string.service_unavailable_message))
                }

                else -> Result3.Failed()
            }
        }
    }

    /**
     * Follows the same two steps and error mapping as submitRequest, but the login uses a Facebook
     * token.
     */
    suspend fun fetchByKey(fbToken: String, context: Context): Result3 {
        try {
            // auth
            if (!remote.loginWithFacebook(fbToken)) {
                throw ApiUnknownException()
            }

            // sync
            if (!remote.restoreSession(context)) {
                throw ApiUnknownException()
            }

            return Result3.Success
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Crashlytics.logException(e)

            return when (e) {
                is NoConnectionException -> {
                    Result3.Failed(resources.getString(R.string.no_connection_message))
                }

                is ApiErrorException -> {
                    Result3.Failed(e.errorMessage)
                }

                is ApiUnknownException -> {
                    Result3.Failed(resources.getString(R.string.service_unavailable_message))
                }

                else -> Result3.Failed()
            }
        }
    }

    /**
     * Follows the same flow, but the login uses an email and password.
     */
    suspend fun fetchRequest(email: String, passwd: String, context: Context): Result3 {
        try {
            // auth
            if (!remote.loginWithEmail(email, passwd)) {
                throw ApiUnknownException()
            }

            // restore session
            if (!remote.restoreSession(context)) {
                throw ApiUnknownException()
            }

            return Result3.Success
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Crashlytics.logException(e)

            return when (e) {
                is NoConnectionException -> {
                    Result3.Failed(resources.getString(R.string.no_connection_message))
                }

                is ApiErrorException -> {
                    Result3.Failed(e.errorMessage)
                }

                is ApiUnknownException -> {
                    Result3.Failed(resources.getString(R.string.service_unavailable_message))
                }

                else -> Result3.Failed()
            }
        }
    }

    /**
     * Follows the same flow, with authToken, method and mail passed unchanged to loginWithVk.
     */
    suspend fun fetchWithExtras(authToken: String, method: String, mail: String, context: Context): Result3 {
        // log in
        try {
            if (!remote.loginWithVk(authToken, method, mail)) {
                throw ApiUnknownException()
            }

            // restore data
            if (!remote.restoreSession(context)) {
                throw ApiUnknownException()
            }

            return Result3.Success
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {

            Crashlytics.logException(e)

            return when (e) {
                is NoConnectionException -> {
                    Result3.Failed(resources.getString(R.string.no_connection_message))
                }

                is ApiErrorException -> {
                    Result3.Failed(e.errorMessage)
                }

                is ApiUnknownException -> {
                    Result3.Failed(resources.getString(R.string.service_unavailable_message))
                }

                else -> Result3.Failed()
            }
        }
    }
}
