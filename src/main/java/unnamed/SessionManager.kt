/*
 * Holds process-wide session state: preferences, track mapper, string resources, locale, the
 * current playlist repository, feed settings and billing SKU details. init must run before
 * anything reads the lateinit fields, or the read throws UninitializedPropertyAccessException.
 * Auth data is parsed from a JSON preference on every getAuthResponse call, and the login and plan
 * checks build on that. fetchTrackById reloads one track and copies its state onto matching
 * objects held by the player and the repositories. signOut ends the session: it clears the
 * database, the cache, the in-memory state and the stored credentials.
 */
package unnamed

import com.google.gson.Gson

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import com.crashlytics.android.Crashlytics
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import java.util.Locale
import mix.mixupload.data.login.dto.AuthResponseDTO
import pro.userx.a_2
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Intrinsics
import com.android.billingclient.api.SkuDetails
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import mix.mixupload.data.main.subscription.VerifyPurchaseWorkRequest

object SessionManager {
    /**
     * Set only in init, from the device configuration.
     */
    private lateinit var locale: Locale
    @get:JvmName("prefManager")
    lateinit var prefManager: PreferenceStore
        private set
    private lateinit var trackUiMapper: FriendMapper

    @JvmField
    val gson = Gson()

    @JvmField
    val instance = this

    @JvmField
    var repository: PagedPlaylistRepository? = null
    @JvmField
    var feedSettings: FeedSettings? = null

    @get:JvmName("resourceManager")
    lateinit var resourceManager: StringResolver
        private set
    @JvmField
    var items: List<SkuDetails>? = null
    @JvmField
    var currentItem: SkuDetails? = null

    fun getRepository() = repository

    fun getFeedSettings() = feedSettings

    /**
     * Several accessors are pairs for one field: getGson and getJsonMapper, getPrefManager with
     * preferences and getStorage, getResourceManager and getStringResolver, getTrackUiMapper and
     * getFriendMapper.
     */
    fun getGson() = gson

    fun getJsonMapper() = gson

    fun getLocale() = locale

    fun getCurrentItem() = currentItem

    fun getPrefManager() = prefManager

    val preferences: PreferenceStore get() = prefManager

    fun getStorage() = prefManager

    fun getItems() = items

    fun getResourceManager() = resourceManager

    fun getStringResolver() = resourceManager

    /**
     * The token lives under USER_TOKEN_V3_1; signOut overwrites it with an empty string.
     */
    fun getUserToken(): String? = prefManager.getString("USER_TOKEN_V3_1")

    fun getTrackUiMapper() = trackUiMapper

    fun getFriendMapper() = trackUiMapper

    fun getLogin3(): String {
        // Throws NullPointerException when the parsed auth data has no userInfo.
        return getAuthResponse(false).userInfo!!.login
    }

    fun getUserName() = getLogin3()

    fun getLogin() = getLogin3()

    fun isOffline(): Boolean {
        val connectivityManager: ConnectivityManager? =
            (AppDependencies.connectionManager as ConnectionManagerImpl).connectivityManager
        val info: NetworkInfo? = connectivityManager?.activeNetworkInfo
        return info == null || !info.isConnected
    }

    fun isConnected(): Boolean {
        return AppDependencies.connectionManager.isConnected()
    }


    fun isRepeatingOn(): Boolean {
        return prefManager.sharedPreferences.getBoolean("IS_REPEATING_TURNED_ON", false)
    }

    fun isShuffleOn(): Boolean {
        return prefManager.sharedPreferences.getBoolean("IS_SHUFFLE_TURNED_ON", false)
    }

    fun shouldRepeat() = isRepeatingOn()

    fun shouldShuffle() = isShuffleOn()

    fun hasPremiumPlan(): Boolean {
        // A plan id of 0 counts as no premium; a missing plan throws.
        return getAuthResponse(false).premiumPlan!!.id != 0
    }

    fun isMobilePlan(): Boolean {
        // The comparison ignores case, so "Mobile" and "MOBILE" both match; isProPlan works the
        // same way.
        return "mobile".equals(getAuthResponse().premiumPlan!!.type, true)
    }

    fun isProPlan(): Boolean {
        return "pro".equals(getAuthResponse().premiumPlan!!.type, true)
    }


    fun ensureOnline() {
        if (isOffline()) {
            // Callers use this as a guard before network work and must handle
            // NoConnectionException.
            throw NoConnectionException()
        }
    }

    fun saveLastCurrentTrackId() {
        val currentTrack = MixPlayer.instance.getCurrentTrack()
        val currentId = currentTrack?.id
        // Stores null when no track is playing.
        prefManager.sharedPreferences.edit()
            .putString("LAST_CHOSEN_CURRENT_TRACK_ID_FOR_INTERACTION", currentId).apply()
    }


    fun setFeedSettings(settings: FeedSettings?) {
        feedSettings = settings
    }

    fun saveFeedSettings(bundle: Bundle?): Unit? {
        // Returns null for a null bundle and Unit otherwise; restoreFeedSettings reads the same
        // "FeedSettingsItem" key back.
        return bundle?.let {
            it.putParcelable("FeedSettingsItem", feedSettings)
        }
    }

    fun setItems(list: List<SkuDetails>?) {
        items = list
    }

    suspend fun fetchTrackById(trackId: String): Track {
        val api = ApiService
        val userToken = getUserToken()

        val response = api.getTrack(trackId, userToken)
        // The single server track is mapped as a one-element list; taking index 0 throws if the
        // mapper returns nothing.
        val mapped = trackUiMapper.map(listOf(response.track))

        val track = mapped[0]


        // The fresh download, favourite, like, play count and addedAt values are copied onto
        // existing objects instead of replacing them. The player's current track and lists
        // elsewhere then show server state. In each list only the first item with the same id is
        // updated.
        MixPlayer.instance.getCurrentTrack()?.let { current ->
            if (current.id == track.id) {
                current.apply {
                    downloaded = track.downloaded
                    localPath = track.localPath
                    downloadState = track.downloadState
                    downloadProgress = track.downloadProgress
                    favorite = track.favorite
                    liked = track.liked
                    playCount = track.playCount
                    addedAt = track.addedAt
                }
            }
        }


        MixPlayer.instance.getCurrentRepository()?.items?.find { it.id == track.id }?.apply {
            downloaded = track.downloaded
            localPath = track.localPath
            downloadState = track.downloadState
            downloadProgress = track.downloadProgress
            favorite = track.favorite
            liked = track.liked
            playCount = track.playCount
            addedAt = track.addedAt
        }



        repository?.items?.find { it.id == track.id }?.apply {
            downloaded = track.downloaded
            localPath = track.localPath
            downloadState = track.downloadState
            downloadProgress = track.downloadProgress
            favorite = track.favorite
            liked = track.liked
            playCount = track.playCount
            addedAt = track.addedAt
        }

        return track
    }

    fun saveLastTrackId(s: String?) {
        prefManager.sharedPreferences.edit()
            .putString("LAST_CHOSEN_TRACK_ID_FOR_INTERACTION", s).apply()
    }

    fun getAuthResponse(reload: Boolean = false): AuthResponseDTO {
        // Reads and parses the stored JSON on every call. The reload argument does not change
        // this. After signOut the stored string is empty, Gson returns null, and the userInfo
        // access throws.
        val authResponseJson = prefManager.sharedPreferences.getString("auth data key", "")
        val type = AuthResponseTypeToken().type
        val authResponse = gson.fromJson<AuthResponseDTO>(authResponseJson, type)
        val login = authResponse.userInfo!!.login
        // Each call also hands the login to a_2.f_2 and sets it as the Crashlytics user
        // identifier.
        a_2.f_2 = login
        Crashlytics.setUserIdentifier(login)
        return authResponse
    }

    suspend fun fetchSavedTrack(current: Boolean): Track {
        val key = current.keyFor()
        val s = prefManager.getString(key)
        // true reads the current-track key and false the last-chosen key, as mapped by keyFor. A
        // missing id is sent as an empty string.
        return fetchTrackById(s ?: "")
    }

    fun setCurrentItem(item: SkuDetails?) {
        currentItem = item
    }

    fun signOut(host: FragmentActivity) {
        val signInClient = host.authContext()

        val client = signInClient.client
        val context = signInClient.context
        val immediate = signInClient.authState() == 3
        AppLogger.instance.log("Signing out")
        AppLogger.start(context)

        // In mode 3 the result is set at once instead of running a sign-out call
        val signOutResult: BasePendingResult<*> = when {
            immediate -> {
                val status = Status.a
                Intrinsics.checkNotNull(status, "Result must not be null")
                ImmediateStatusResult(client).apply { a(status) }
            }
            else -> client.execute(SignOutCall(client))
        }
        // The returned value is not used, so the local clearing below goes ahead without waiting
        // for the sign-out result.
        PendingResultTasks.convert(signOutResult)
        Database.clear()
        CacheManager.get().clear()

        // In-memory state is dropped first. The five credential keys are then overwritten with
        // empty strings instead of being removed, each with its own apply.
        repository = null
        feedSettings = null
        prefManager.sharedPreferences.edit().putString("auth data key", "").apply()
        prefManager.sharedPreferences.edit().putString("USER_INFO_V3_1", "").apply()
        prefManager.sharedPreferences.edit().putString("saved login", "").apply()
        prefManager.sharedPreferences.edit().putString("saved password", "").apply()
        prefManager.sharedPreferences.edit().putString("USER_TOKEN_V3_1", "").apply()

    }

    suspend fun toggleDownload(track: Track): Boolean {
        // Removes the download when the track is marked downloaded and adds it otherwise, then
        // clears the download cache. The track's own downloaded flag is left as it was.
        val result = if (track.downloaded) {
            ApiService.deleteDownload(track.id, getUserToken())
        } else {

            ApiService.addDownload(track.id, getUserToken())
        }
        DownloadController.INSTANCE.clearCache()
        return result
    }
    fun setRepository(repo: PagedPlaylistRepository?) {
        repository = repo
    }

    fun update(repo: PagedPlaylistRepository?) = setRepository(repo)
    fun hasFeature(feature: String): Boolean {
        // Throws when the plan or its feature list is missing.
        return getAuthResponse().premiumPlan!!.features!!.contains(feature)
    }

    fun init(context: Context) {
        with(context) {
            prefManager = PreferenceStore(context)
            trackUiMapper = FriendMapper(prefManager)
            resourceManager =
                StringResolver(resources)

            // Below API 24 the single configuration locale is read; from 24 on, the first entry of
            // the locale list is used.
            locale = when {
                Build.VERSION.SDK_INT < 24 -> resources.configuration.locale
                else -> resources.configuration.locales[0]
            }

            // Billing state starts empty on each init.
            items = null
            currentItem = null
        }
    }

    fun savePurchaseData(host: FragmentActivity?): Unit? {
        // Returns null without a host. Otherwise it returns Unit and enqueues verification only
        // when saved purchase data is present.
        if (host == null) return null
        val lastPurchase = prefManager.getString("SAVED_PURCHASE_DATA_KEY")

        if (!lastPurchase.isNullOrEmpty())
            host.addPurchase()
        return Unit
    }

    fun isDownloadEnabled(): Boolean {
        return hasFeature("download")
    }

    fun restoreFeedSettings(bundle: Bundle) {
        feedSettings = bundle.getParcelable("FeedSettingsItem")
    }
}

/**
 * true selects the current-track key and false the last-chosen-track key; saveLastCurrentTrackId
 * and saveLastTrackId write these keys.
 */
internal fun Boolean.keyFor() =
    if (this) "LAST_CHOSEN_CURRENT_TRACK_ID_FOR_INTERACTION" else "LAST_CHOSEN_TRACK_ID_FOR_INTERACTION"

/**
 * Hands the saved purchase to the worker that verifies it with the server.
 */
private fun FragmentActivity.addPurchase() {
    // Each call enqueues a new one-time request, so repeated calls queue repeated verifications.
    WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(VerifyPurchaseWorkRequest::class.java))
}
