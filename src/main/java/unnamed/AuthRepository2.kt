/*
 * Stores the account's auth state in shared preferences and moves it between the server sources
 * and the in-memory session. On success, each login path saves the returned token under
 * "USER_TOKEN_V3_1". restoreSession and refreshSession later send that token with the device id
 * and client key to get the full auth response. saveAuthResponse writes that response as JSON and
 * caches its playlists. The mail-confirmation calls read the saved user info or a saved link. The
 * Result2 methods turn every exception except cancellation into a logged Failure with a readable
 * message.
 */
package unnamed

import com.google.gson.Gson

import android.content.Context
import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException
import mix.mixupload.R
import mix.mixupload.data.login.dto.AuthResponseDTO
import mix.mixupload.data.login.dto.UserInfoDTO

class AuthRepository2(
    val preferences: PreferenceStore,
    val emailLoginSource: LoginCaller,
    val registrationSource: RemoteStringFetcher,
    val signUpSource: SignUpSource,
    val mailConfirmSource: MailConfirmationSource,
    val facebookLoginSource: RemoteCallHelper,
    val tokenLoginSource: ApiResultFetcher,
    val vkLoginSource: ApiCaller,
    val authApi: AuthUseCase,
    val playlistCache: PlaylistCache,
    val playlistMapper: PlaylistMapper
) {
    /**
     * One Gson instance serializes both the whole auth response and its user info before they are
     * written to preferences.
     */
    val gson = Gson()

    /** The password recovery call, built on first use from the app's Retrofit. */
    val api: PasswordRecoverySource by lazy {
        PasswordRecoverySource(AppDependencies.retrofit.create(AuthService::class.java))
    }

    /** A registration waits for its e-mail to be confirmed. */
    fun isRegistered(): Boolean = !preferences.getString("REGISTRATION_EMAIL_KEY").isNullOrEmpty()

    /**
     * Saves the link from the confirmation mail; confirmMailLink reads it later and clears it only
     * after the server call returns.
     */
    fun saveConfirmationLink(link: String) {
        PrefsUtil.putString(preferences.sharedPreferences, "MAIL_CONFIRMATION_LINK", link)
    }

    /**
     * Confirms the e-mail with the link saved from the mail; with no link it asks the server whether
     * the address was confirmed elsewhere. Not confirmed yet is a failure that says so.
     */
    suspend fun activateMail(): Result2<Boolean> = try {
        // The saved link is tried first; only when it returns false is the session reloaded, and
        // isMailConfirmed runs only if that reload succeeded.
        if (confirmMailLink() || (restoreSession(AppDependencies.application) && isMailConfirmed())) Result2.Success(true)
        else Result2.Failure(SessionManager.getResourceManager().getString(R.string.mail_not_confirmed_message))
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine is cancelled normally instead of ending as a
        // Failure result.
        throw e
    } catch (e: Exception) {
        Crashlytics.logException(e)
        Result2.Failure(SessionManager.getResourceManager().getErrorMessage(e))
    }

    /** Reloads the account data and tells whether the server now has the e-mail confirmed. */
    suspend fun checkAgain(context: Context): Result2<Boolean> = try {
        // A failed reload is raised as an exception so it gets the same logging and message
        // mapping as network errors.
        if (!restoreSession(context)) throw ApiUnknownException()
        if (isMailConfirmed()) Result2.Success(true)
        else Result2.Failure(SessionManager.getResourceManager().getString(R.string.mail_not_confirmed_message))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Crashlytics.logException(e)
        Result2.Failure(SessionManager.getResourceManager().getErrorMessage(e))
    }

    /** Has the server send the confirmation link again. */
    suspend fun sendLink(): Result2<Boolean> = try {
        // With no stored token the request is sent with an empty string.
        signUpSource.sendLink(preferences.getString("USER_TOKEN_V3_1") ?: "")
        Result2.Success(true)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Crashlytics.logException(e)
        Result2.Failure(SessionManager.getResourceManager().getErrorMessage(e))
    }

    /** Has the server mail a new password to the address. */
    suspend fun restorePassword(email: String): Result2<Boolean> = try {
        // A false answer from the server becomes ApiUnknownException so it ends in the generic
        // error message.
        if (api.verify(email, "2")) Result2.Success(true) else throw ApiUnknownException()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Crashlytics.logException(e)
        Result2.Failure(SessionManager.getResourceManager().getErrorMessage(e))
    }

    /**
     * Returns false without a network call when no link is saved or it lacks "auth". Otherwise it
     * sends the rewritten link, marks the session user as confirmed, and writes the auth response
     * and user info back so isMailConfirmed sees the change. An exception from the call propagates
     * before anything is marked.
     */
    suspend fun confirmMailLink(): Boolean {
        val link = preferences.getString("MAIL_CONFIRMATION_LINK") ?: ""
        if (link.isEmpty() || !link.contains("auth")) return false
        val linkV3 = link.replace("auth", "api2")
        mailConfirmSource.executeCall(mailConfirmSource.source.confirmMail(linkV3), mailConfirmSource.callHandler)
        SessionManager.getAuthResponse().userInfo!!.mailConfirmed = true
        val authStr = gson.toJson(SessionManager.getAuthResponse())
        PrefsUtil.putString(preferences.sharedPreferences, "auth data key", authStr)
        val userInfoString = gson.toJson(SessionManager.getAuthResponse().userInfo)
        PrefsUtil.putString(preferences.sharedPreferences, "USER_INFO_V3_1", userInfoString)
        // The link is cleared last, so a confirm call that throws leaves it saved for another
        // attempt.
        preferences.sharedPreferences.edit().putString("MAIL_CONFIRMATION_LINK", "").apply()
        return true
    }

    /**
     * Reads only the user info JSON saved by saveAuthResponse or confirmMailLink, not the server,
     * and returns its confirmation flag.
     */
    fun isMailConfirmed(): Boolean {
        val userInfoDTO = SessionManager.gson.fromJson(
            preferences.sharedPreferences.getString("USER_INFO_V3_1", ""),
            UserInfoTypeToken().type
        ) as UserInfoDTO
        return userInfoDTO.mailConfirmed
    }

    /**
     * A null auth response gives false and writes nothing; any other response is saved before true
     * is returned.
     */
    suspend fun restoreSession(context: Context): Boolean {
        val uuid = CommonUtils.getDeviceId(context)
        val token = preferences.sharedPreferences.getString("USER_TOKEN_V3_1", "")!!
        val key = CommonUtils.getClientKey()
        return authApi.fetchAuthResponse(uuid, token, key)?.let {
            saveAuthResponse(it, context)
            true
        } ?: false
    }

    fun saveAuthResponse(
        it: AuthResponseDTO,
        context: Context
    ) {
        // A null or empty token keeps the one already stored, so a response without a token does
        // not erase it.
        it.token?.let { token ->
            if (token.isNotEmpty()) {
                PrefsUtil.putString(preferences.sharedPreferences, "USER_TOKEN_V3_1", token)
            }
        }
        val authStr = gson.toJson(it)
        PrefsUtil.putString(preferences.sharedPreferences, "auth data key", authStr)
        val userInfoString = gson.toJson(it.userInfo)
        PrefsUtil.putString(preferences.sharedPreferences, "USER_INFO_V3_1", userInfoString)
        // postValue lets this run from a background coroutine; observers get the value on the main
        // thread.
        AuthStateHolder.authStateLive().postValue(true)
        // Errors while mapping or caching playlists are only logged, so they cannot fail the login
        // data already saved above.
        try {
            val playlistList = playlistMapper.map(it.playlists)
            playlistCache.save(playlistList, context)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Same request inputs as restoreSession, but through login, and the AuthResult is returned as
     * is. A failure clears the stored token. A success with a null response saves nothing.
     */
    suspend fun refreshSession(context: Context): AuthResult {
        val uuid = CommonUtils.getDeviceId(context)
        val token = preferences.sharedPreferences.getString("USER_TOKEN_V3_1", "")!!
        val key = CommonUtils.getClientKey()
        val result = authApi.login(uuid, token, key)
        when (result) {
            is AuthResult.Success -> result.response?.let { saveAuthResponse(it, context) }
            is AuthResult.Failure -> PrefsUtil.putString(preferences.sharedPreferences, "USER_TOKEN_V3_1", "")
        }
        return result
    }

    /**
     * All five login methods from here on follow one rule: a null or empty token from the source
     * returns false and leaves the stored token as it was, and a non-empty one is stored and
     * returns true.
     */
    suspend fun loginWithToken(token: String): Boolean {
        val result = tokenLoginSource.fetchResult(token, CommonUtils.getClientKey()) ?: return false
        if (result.isEmpty()) return false
        PrefsUtil.putString(preferences.sharedPreferences, "USER_TOKEN_V3_1", result)
        return true
    }

    suspend fun registerWithEmail(email: String, password: String): Boolean {
        // The e-mail is remembered and the saved password reset to empty before the request, so
        // this happens even when registration fails.
        PrefsUtil.putString(preferences.sharedPreferences, "saved login", email)
        PrefsUtil.putString(preferences.sharedPreferences, "saved password", "")
        val token = registrationSource.fetchString(email, password, CommonUtils.getClientKey()) ?: return false
        if (token.isEmpty()) return false
        PrefsUtil.putString(preferences.sharedPreferences, "USER_TOKEN_V3_1", token)
        // Saving the e-mail here is what makes isRegistered return true.
        PrefsUtil.putString(preferences.sharedPreferences, "REGISTRATION_EMAIL_KEY", email)
        return true
    }

    suspend fun loginWithEmail(email: String, password: String): Boolean {
        PrefsUtil.putString(preferences.sharedPreferences, "saved login", email)
        PrefsUtil.putString(preferences.sharedPreferences, "saved password", "")
        val token = emailLoginSource.callLogin(email, password, CommonUtils.getClientKey()) ?: return false
        if (token.isEmpty()) return false
        PrefsUtil.putString(preferences.sharedPreferences, "USER_TOKEN_V3_1", token)
        return true
    }

    suspend fun loginWithFacebook(facebookToken: String): Boolean {
        val token: String
        // An empty argument reuses the Facebook token stored by an earlier call; a non-empty one
        // replaces it.
        if (facebookToken.isEmpty()) {
            token = preferences.sharedPreferences.getString("facebook token key", "")!!
        } else {
            PrefsUtil.putString(preferences.sharedPreferences, "facebook token key", facebookToken)
            token = facebookToken
        }
        val result = facebookLoginSource.fetchStringResult(token, CommonUtils.getClientKey()) ?: return false
        if (result.isEmpty()) return false
        PrefsUtil.putString(preferences.sharedPreferences, "USER_TOKEN_V3_1", result)
        return true
    }

    suspend fun loginWithVk(vkToken: String, vkUserID: String, vkEmail: String): Boolean {
        val vkTokenStored: String
        val vkUserIDStored: String
        // If either value is empty, both stored values are used together, so a new token is never
        // paired with an old user id; vkEmail is passed as given and never stored.
        if (vkToken.isEmpty() || vkUserID.isEmpty()) {
            vkTokenStored = preferences.sharedPreferences.getString("vk token key", "")!!
            vkUserIDStored = preferences.sharedPreferences.getString("vk user id key", "")!!
        } else {
            PrefsUtil.putString(preferences.sharedPreferences, "vk token key", vkToken)
            PrefsUtil.putString(preferences.sharedPreferences, "vk user id key", vkUserID)
            vkTokenStored = vkToken
            vkUserIDStored = vkUserID
        }
        val key = CommonUtils.getClientKey()
        val result = vkLoginSource.requestValue(vkTokenStored, vkUserIDStored, vkEmail, key) ?: return false
        if (result.isEmpty()) return false
        PrefsUtil.putString(preferences.sharedPreferences, "USER_TOKEN_V3_1", result)
        return true
    }
}
