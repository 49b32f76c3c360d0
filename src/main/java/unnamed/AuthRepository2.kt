package unnamed

import com.google.gson.Gson

import android.content.Context
import com.crashlytics.android.Crashlytics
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
    val gson = Gson()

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
        preferences.sharedPreferences.edit().putString("MAIL_CONFIRMATION_LINK", "").apply()
        return true
    }

    fun isMailConfirmed(): Boolean {
        val userInfoDTO = SessionManager.gson.fromJson(
            preferences.sharedPreferences.getString("USER_INFO_V3_1", ""),
            UserInfoTypeToken().type
        ) as UserInfoDTO
        return userInfoDTO.mailConfirmed
    }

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
        it.token?.let { token ->
            if (token.isNotEmpty()) {
                PrefsUtil.putString(preferences.sharedPreferences, "USER_TOKEN_V3_1", token)
            }
        }
        val authStr = gson.toJson(it)
        PrefsUtil.putString(preferences.sharedPreferences, "auth data key", authStr)
        val userInfoString = gson.toJson(it.userInfo)
        PrefsUtil.putString(preferences.sharedPreferences, "USER_INFO_V3_1", userInfoString)
        AuthStateHolder.authStateLive().setValue(true)
        try {
            val playlistList = playlistMapper.map(it.playlists)
            playlistCache.save(playlistList, context)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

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

    suspend fun loginWithToken(token: String): Boolean {
        val result = tokenLoginSource.fetchResult(token, CommonUtils.getClientKey()) ?: return false
        if (result.isEmpty()) return false
        PrefsUtil.putString(preferences.sharedPreferences, "USER_TOKEN_V3_1", result)
        return true
    }

    suspend fun registerWithEmail(email: String, password: String): Boolean {
        PrefsUtil.putString(preferences.sharedPreferences, "saved login", email)
        PrefsUtil.putString(preferences.sharedPreferences, "saved password", password)
        val token = registrationSource.fetchString(email, password, CommonUtils.getClientKey()) ?: return false
        if (token.isEmpty()) return false
        PrefsUtil.putString(preferences.sharedPreferences, "USER_TOKEN_V3_1", token)
        PrefsUtil.putString(preferences.sharedPreferences, "REGISTRATION_EMAIL_KEY", email)
        return true
    }

    suspend fun loginWithEmail(email: String, password: String): Boolean {
        PrefsUtil.putString(preferences.sharedPreferences, "saved login", email)
        PrefsUtil.putString(preferences.sharedPreferences, "saved password", password)
        val token = emailLoginSource.callLogin(email, password, CommonUtils.getClientKey()) ?: return false
        if (token.isEmpty()) return false
        PrefsUtil.putString(preferences.sharedPreferences, "USER_TOKEN_V3_1", token)
        return true
    }

    suspend fun loginWithFacebook(facebookToken: String): Boolean {
        val token: String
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
