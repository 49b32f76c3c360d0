/*
 * Wraps the account API for the signed-in user: profile fetches, notification, style and job
 * choices, track subscriptions, avatar upload and logout. Each network method first gets a bearer
 * token, then passes the API call, with the current locale where one is taken, to the matching
 * source's execute together with its response handler. The fetched profile is held in cachedUser.
 * The login, name, style and job getters reuse it and fetch only while it is null.
 */
package unnamed

import com.google.gson.Gson

import android.content.Context
import android.content.Intent
import android.net.Uri
import mix.mixupload.data.login.dto.NameAndParentDTO
import mix.mixupload.presentation.main.player.MusicService
import androidx.fragment.app.FragmentActivity
import io.realm.Realm
import mix.mixupload.presentation.main.genre.SubGenreItem

class AccountRepository(
    val userStore: UserSessionRepository,
    remote: AccountRemoteSource,
    val logoutSource: LogoutSource,
    val settingsStore: PreferenceStore,
    handler: StringResolver,
    preferences: PreferenceStore
) : BaseRemoteSource<AccountRemoteSource>(remote, handler, preferences) {

    /**
     * Builds the session repository from settings and the logout source from the remote API and
     * the local source's resources, and passes settings as both settingsStore and the base class
     * preferences.
     */
    constructor(remote: AccountRemoteSource, settings: PreferenceStore, localSource: AccountLocalSource, validator: AccountValidator) :
        this(UserSessionRepository(settings), remote, LogoutSource(remote.api, localSource.resources), settings, validator.resources, settings)

    /**
     * Only assigned by getCurrentUser.
     */
    var cachedUser: ModelPayload? = null

    /**
     * Fetches the profile for the login held in stored user info and caches it. With forceRefresh,
     * the new image URL is also written back as JSON under the user-info preferences key.
     */
    override suspend fun getCurrentUser(forceRefresh: Boolean): ModelPayload {
        val login = userStore.getUserInfo().login
        val user = getUser(login)
        cachedUser = user
        if (forceRefresh) {
            // Keep the stored user info's avatar in sync with the fetched profile
            val session = ServiceLocator.getSyncManager().userStore
            val userInfo = session.getUserInfo()
            userInfo.avatarUrl = user.imageUrl
            val store = session.preferences
            val json = SessionManager.getJsonMapper().toJson(userInfo)
            PrefsUtil.putString(store.preferences, "USER_INFO_V3_1", json)
        }
        return user
    }

    /**
     * Fetches the profile only when no cached user exists yet.
     */
    suspend fun getLogin2(): String = (cachedUser ?: getCurrentUser()).login

    /**
     * The value returned by execute is not used, so true is returned whenever the call completes.
     */
    suspend fun subscribeToTrack(trackId: String): Boolean {
        val token = bearerToken()
        remote.execute(remote.api.saveMain(trackId, token, currentLocale()), remote.responseHandler)
        return true
    }

    suspend fun unsubscribeFromTrack(trackId: String): Boolean {
        val token = bearerToken()
        remote.execute(remote.api.saveUrlName(trackId, token, currentLocale()), remote.responseHandler)
        return true
    }

    suspend fun getTracksSummary(query: String): List<ProfileLocationSuggestion> {
        val token = bearerToken()
        val response = remote.getTracksSummary(query, token)
        // The final flag is true here and false in searchUsers, which tells callers which search
        // produced each suggestion.
        return response.items.map { ProfileLocationSuggestion(it.title, it.name, it.id, true) }
    }

    suspend fun searchUsers(query: String, countryId: String): List<ProfileLocationSuggestion> {
        val token = bearerToken()
        val response = remote.searchUsers(query, countryId, token)
        return response.items.map { ProfileLocationSuggestion(it.title, it.name, it.id, false) }
    }

    suspend fun getNotificationSettings(): List<NotificationSetting> {
        val token = bearerToken()
        val response = remote.getNotificationSettings(token)
        // Entries with neither an email nor a push value are dropped, so a response made only of
        // such entries ends in the exception below.
        val settings = response.items
            .filter { it.email != null || it.push != null }
            .map { item -> NotificationSetting(item.key, item.title, item.email, item.push) }
        if (settings.isEmpty()) throw ApiUnknownException()
        return settings
    }

    suspend fun getStyleList(): List<StyleItem> {
        val result = mutableListOf<StyleItem>()
        val allStyles = SessionManager.getAuthResponse(true).styles.orEmpty()
        val stylesMap = SessionManager.getAuthResponse().styleParts.orEmpty()
        val currentUser = cachedUser ?: getCurrentUser()
        val selectedKeys = currentUser.styles

        // For each parent style, collects its sub-styles from the style-parts map in that map's
        // iteration order, matching the parent key case-insensitively. A parent with no sub-styles
        // adds no item.
        for (parentEntry in allStyles.entries) {
            val subStyles = LinkedHashMap<String, NameAndParentDTO>()
            for (entry in stylesMap.entries) {
                if (entry.value.parent.equals(parentEntry.key, ignoreCase = true)) {
                    subStyles[entry.key] = entry.value
                }
            }

            // Only the first sub-style of a group carries the group's title
            var title: String? = "undef"
            for (sub in subStyles.entries) {
                if (title.equals("undef", ignoreCase = false)) {
                    title = parentEntry.value.name
                } else {
                    title = null
                }
                // An item is marked selected when its sub-style key is among the current user's
                // styles.
                result.add(StyleItem(title, sub.key, sub.value.name, sub.key in selectedKeys))
            }
        }
        return result
    }

    suspend fun getUserName(): String = (cachedUser ?: getCurrentUser()).userName

    suspend fun getJobs2(): List<SubGenreItem> {
        val result = mutableListOf<SubGenreItem>()
        val allJobs = SessionManager.getAuthResponse(true).jobs.orEmpty()
        val selectedKeys = (cachedUser ?: getCurrentUser()).jobs

        // Builds one item per job entry, selected when its key is in the user's jobs.
        for ((key, value) in allJobs) {
            result.add(SubGenreItem(key, value, key in selectedKeys))
        }
        return result
    }

    /**
     * Builds a comma-separated list of switched-off channels. For example, A with email false and
     * B with push false gives "A.email,B.push". If nothing is switched off, the literal "[]" is
     * sent.
     */
    suspend fun updateEmailNotifications(items: List<NotificationSetting>): Boolean {
        var disabledViaEmail = ""
        for (item in items) {
            if (item.emailEnabled == false) {
                if (disabledViaEmail.isNotEmpty()) disabledViaEmail += ","
                disabledViaEmail += item.id + ".email"
            }
            if (item.pushEnabled == false) {
                if (disabledViaEmail.isNotEmpty()) disabledViaEmail += ","
                disabledViaEmail += item.id + ".push"
            }
        }
        if (disabledViaEmail.isEmpty()) disabledViaEmail = "[]"

        val token = bearerToken()
        return remote.execute(
            remote.api.saveSubscribe(disabledViaEmail, token, currentLocale()),
            remote.responseHandler
        )
    }

    suspend fun updatePushSubscriptions(items: List<SubGenreItem>): Boolean {
        // Joins the text of the selected items, using an empty string where text is null. Selected
        // "x" and "y" give "x,y", and no selection gives an empty string.
        val selected = items.filter { it.selected }.joinToString(",") { it.text.orEmpty() }
        val token = bearerToken()
        return remote.execute(
            remote.api.saveJobs(token, selected, currentLocale()),
            remote.responseHandler
        )
    }

    suspend fun uploadAvatar(uri: Uri, context: Context): Boolean {
        // The content URI is resolved to a file path before the upload request is built.
        val filePath = toFilePath(uri, context)
        val token = bearerToken()
        return remote.execute(
            remote.api.uploadAvatar(token, filePath, currentLocale()),
            remote.responseHandler
        )
    }

    /**
     * Rewrites only the login inside the stored user-info JSON and always returns true.
     */
    fun saveLogin(login: String): Boolean {
        val session = ServiceLocator.getSyncManager().userStore
        val userInfo = session.getUserInfo()
        userInfo.login = login
        val store = session.preferences
        val json = SessionManager.getJsonMapper().toJson(userInfo)
        PrefsUtil.putString(store.preferences, "USER_INFO_V3_1", json)
        return true
    }

    suspend fun updateTrackSubscriptions(items: List<StyleItem>): Boolean {
        // Sends the keys of the selected styles as one comma-separated string.
        val selected = items.filter { it.selected }.joinToString(",") { it.key }
        val token = bearerToken()
        return remote.execute(
            remote.api.saveStyleParts(token, selected, currentLocale()),
            remote.responseHandler
        )
    }

    suspend fun logout(host: FragmentActivity): Boolean {
        // The token is read and the server logout is sent before any local data is cleared. After
        // that come download shutdown, stopping music playback, clearing the Realm database and
        // tracks, sign-out, the screen-name reset, clearing preferences and clearing the player
        // state.
        val token = bearerToken()
        logoutSource.execute(logoutSource.api.logout(token), logoutSource.handler)

        DownloadController.stopDownloadService(host)

        // The stop intent is sent only when the music service reports itself running.
        if (MusicService.isRunning) {
            val intent = Intent(host, MusicService::class.java).apply {
                action = "ACTION_STOP"
            }
            host.startService(intent)
        }

        Realm.getDefaultInstance().use { db ->
            db.executeTransaction(ClearRealmTransaction.instance)
        }
        DownloadController.clearAllTracks(host)
        SessionManager.signOut(host)

        PrefsUtil.putString(
            SessionManager.getPrefManager().preferences,
            "PREVIOUS_SCREEN_NAMES_2.6.1",
            ""
        )
        PrefsUtil.putString(
            SessionManager.getPrefManager().preferences,
            "CURRENT_SCREEN_NAME_2.6.1",
            "FEED_DRAWER_KEY"
        )
        preferences.preferences.edit().clear().apply()
        MixPlayer.instance.clearState()
        return true
    }
}
