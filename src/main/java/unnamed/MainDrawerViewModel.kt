/*
 * Drives the main screen's navigation drawer and top-level navigation for MainActivity, publishing
 * every result through LiveData. handleLaunch runs first: it sends logged-out users to the login
 * screen, builds the drawer, then either resets session objects and restores the last screen on a
 * fresh start or restores saved state, handles the launch intent and posts the notification badge.
 * Drawer taps go through selectDrawerItem, which toggles the genre list or records the chosen
 * screen or genre in preferences and posts a navigation request. Deep links and notification
 * extras post requests the same way. saveState and the restore branch of handleLaunch share
 * SessionManager.repository and DownloadController as holders of saved state.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.google.firebase.messaging.FirebaseMessaging
import mix.mixupload.R
import mix.mixupload.presentation.login.LoginActivity
import mix.mixupload.presentation.main.MainActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel

class MainDrawerViewModel constructor(private val application: Application) : AndroidViewModel(application) {
    /**
     * Attached to the player in updateLoginState and detached again by reloadUser.
     */
    private var userListener: MainPlayerListener = MainPlayerListener(this)
    /**
     * Starts false, so genre entries stay hidden until the genres header is tapped;
     * selectDrawerItem flips it and buildDrawerItems reads it.
     */
    private var genresExpanded: Boolean = false
    /**
     * Its userStore supplies the drawer header, saved genres, login preferences and notification
     * state.
     */
    private val repository: SyncManager

    val drawerLiveData: MutableLiveData<DrawerData> = MutableLiveData()

    /**
     * Every navigation request in this class goes through here, from launch, drawer taps, deep
     * links and the current-track screen.
     */
    val screenLiveData: MutableLiveData<MainNavigationParams> = MutableLiveData()

    val profileLiveData: MutableLiveData<TrackTimeUiData> = MutableLiveData()

    val isLoggedInLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val premiumLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val notificationLiveData: MutableLiveData<Int> = MutableLiveData()

    init {
        repository = ServiceLocator.getSyncManager()
    }

    fun handleLaunch(savedInstanceState: Bundle?, activity: MainActivity, intent: Intent?) {

        // Checked before anything is built, so a logged-out user gets no drawer or navigation; the
        // activity is already finished when this returns true.
        val isRedirected = redirectIfNotLoggedIn(activity)
        if (isRedirected) {
            return
        }
        buildDrawerItems()
        // A null bundle means a fresh start, so session objects are reset and the last screen is
        // read from preferences; otherwise saved state is restored instead.
        if (savedInstanceState == null) {
            MixPlayer.instance.restoreCurrentTrack()
            MixPlayer.instance.restoreRepository()
            SessionManager.repository = null
            ServiceLocator.component = null
            ServiceLocator.graph = null
            val feedItems = AppConfig.getBackstackFragments()
            if (feedItems.isEmpty()) {
                AppConfig.addScreen("FEED_DRAWER_KEY", "")
                AppConfig.setBackstackFragments(feedItems)
            }
            // A fresh start does not open on the current-track screen; the stored name is replaced
            // by the first element of the last back stack entry.
            if (AppConfig.getCurrentScreenName() == "CURRENT_TRACK_AND_PLAYLIST_SCREEN_KEY") {
                AppConfig.setCurrentScreenName(
                    feedItems.last().first
                )
            }
            val screenName = SessionManager.getPrefManager().sharedPreferences
                .getString("CURRENT_SCREEN_NAME_2.6.1", "FEED_DRAWER_KEY") ?: "FEED_DRAWER_KEY"
            screenLiveData.postValue(MainNavigationParams(screenName, false, false, 0, 0, null, 62))
            val firebaseMessaging: FirebaseMessaging = FirebaseMessaging.a()
            firebaseMessaging.a("android.global").a(Ea.a)
            firebaseMessaging.a("android.user." + SessionManager.getAuthResponse(false).userInfo!!.id).a(Ea.b)
        } else {
            DownloadController.INSTANCE.restoreState(savedInstanceState)
            // The safe call matters because the fresh-start branch sets this repository to null.
            SessionManager.repository?.restoreState(savedInstanceState)
        }
        // On this path handleDeepLink repeats the login check already passed above, so its
        // redirect cannot fire here.
        handleDeepLink(intent, activity)
        val configData1 = repository.userStore.getNotificationState(application)
        val hasBadge = configData1.first
        val count = configData1.second
        // The badge count is posted only when the first value of the pair is true; otherwise
        // notificationLiveData keeps its last value.
        if (hasBadge as Boolean) {
            notificationLiveData.postValue(count)
        }
    }

    /**
     * Keys are matched in order: messages only shows a toast, genres toggles the expanded list,
     * known screen keys navigate directly, and any remaining key is stored as the chosen genre.
     */
    fun selectDrawerItem(key: String) {
        if (key == "MESSAGES_DRAWER_KEY") {
            Toast.makeText(application, R.string.under_development_message, Toast.LENGTH_SHORT).show()
            return
        }
        if (key == "GENRES_DRAWER_KEY") {
            genresExpanded = genresExpanded.not()
            // Rebuilding posts a fresh item list, so the genre entries appear or disappear at
            // once.
            buildDrawerItems()
            return
        }
        if (key == "MY_PROFILE_DRAWER_KEY" || key == "TICKETS_DRAWER_KEY" || key == "TOP_100_DRAWER_KEY" || key == "SEARCH_DRAWER_KEY" || key == "FEED_DRAWER_KEY" ||
            key == "FRIENDS_DRAWER_KEY" || key == "PAY_DRAWER_KEY" || key == "PLAYLISTS_DRAWER_KEY"
        ) {
            SessionManager.getPrefManager().sharedPreferences.edit().putString("PREVIOUS_SCREEN_NAMES_2.6.1", key).apply()
            screenLiveData.postValue(MainNavigationParams(key, false, false, 0, 0, null, 62))
            return
        }
        // Any other key is a genre entry of the drawer
        repository.userStore.preferences.sharedPreferences.edit().putString("CHOSEN_GENRE_KEY", key).apply()
        // Only the shared "GENRE_KEY" is recorded as the previous screen; the genre itself lives
        // under "CHOSEN_GENRE_KEY".
        SessionManager.getPrefManager().sharedPreferences.edit().putString("PREVIOUS_SCREEN_NAMES_2.6.1", "GENRE_KEY").apply()
        screenLiveData.postValue(MainNavigationParams("GENRE_KEY", false, false, 0, 0, null, 62))
    }

    public fun reloadUser() {
        // Only detaches the player listener; updateLoginState attaches it again.
        MixPlayer.instance.clearPlayerListener()
    }


    public fun openMyProfile() {
        // Routed through selectDrawerItem, so the previous-screen preference is written as for a
        // drawer tap.
        selectDrawerItem("MY_PROFILE_DRAWER_KEY")
    }

    fun showCurrentTrackScreen() {
        val screenName: String = SessionManager.getPrefManager().sharedPreferences
            .getString("CURRENT_SCREEN_NAME_2.6.1", "FEED_DRAWER_KEY") ?: "FEED_DRAWER_KEY"
        // Does nothing when the stored current screen is already the track screen.
        if (screenName == "CURRENT_TRACK_AND_PLAYLIST_SCREEN_KEY") {
            return
        }
        // setValue, unlike the postValue calls elsewhere, updates synchronously and must run on
        // the main thread.
        screenLiveData.setValue(
            MainNavigationParams(
                "CURRENT_TRACK_AND_PLAYLIST_SCREEN_KEY",
                false,
                true,
                R.anim.slide_in_up,
                R.anim.slide_out_down,
                null,
                0
            )
        )
    }

    fun buildDrawerItems() {
        val headerTitle = repository.userStore.getHeaderTitle()

        val headerSubtitle = repository.userStore.getHeaderSubtitle()

        val profile = repository.userStore.getUserInfo()
        val ava = profile.avatarUrl
        // The item count is fixed apart from genres: 9 items with no saved genres, 10 with the
        // genres header, and for example 13 with three genres expanded; the capacity of 10 is only
        // a starting size.
        val items = ArrayList<Any>(10)
        items.add(
            DrawerItem(
                "SEARCH_DRAWER_KEY",
                application.getString(R.string.main_drawer_search_label),
                R.drawable.search_icon_white
            )
        )
        items.add(
            DrawerItem(
                "TOP_100_DRAWER_KEY",
                application.getString(R.string.main_drawer_top_100_label),
                R.drawable.top
            )
        )
        val genres = repository.userStore.getSavedGenres()

        // The genres header is added only when at least one genre is saved, and its children only
        // while genresExpanded is true.
        if (!genres.isEmpty()) {
            items.add(
                DrawerItem(
                    "GENRES_DRAWER_KEY",
                    application.getString(R.string.main_drawer_genres_label),
                    R.drawable.list_alt
                )
            )
            if (genresExpanded) {
                for (genre in genres) {
                    items.add(DrawerGenreItem(genre.first, genre.second))
                }
            }
        }
        items.add(
            DrawerItem(
                "FEED_DRAWER_KEY",
                application.getString(R.string.main_drawer_feed_label),
                R.drawable.feed_icon
            )
        )
        items.add(
            DrawerItem(
                "PLAYLISTS_DRAWER_KEY",
                application.getString(R.string.main_drawer_playlists_label),
                R.drawable.playlist_icon
            )
        )
        // The messages entry always carries a counter of 0 here; tapping it only shows the
        // under-development toast.
        items.add(
            DrawerCounterItem(
                "MESSAGES_DRAWER_KEY",
                application.getString(R.string.main_drawer_messages_label),
                R.drawable.message_icon,
                0
            )
        )
        items.add(
            DrawerItem(
                "FRIENDS_DRAWER_KEY",
                application.getString(R.string.main_drawer_friends_label),
                R.drawable.friends_icon
            )
        )
        items.add(
            DrawerItem(
                "PAY_DRAWER_KEY",
                application.getString(R.string.main_drawer_payment_label),
                R.drawable.menu_payment
            )
        )
        // This key uses the settings label and icon.
        items.add(
            DrawerItem(
                "MY_PROFILE_DRAWER_KEY",
                application.getString(R.string.main_drawer_settings_label),
                R.drawable.settings_icon
            )
        )
        items.add(
            DrawerItem(
                "TICKETS_DRAWER_KEY",
                application.getString(R.string.main_drawer_tickets_label),
                R.drawable.support_icon
            )
        )
        // Header title, subtitle, avatar URL and items are posted together as one DrawerData.
        drawerLiveData.postValue(DrawerData(headerTitle, headerSubtitle, ava, items))
    }

    /**
     * Logged in means the player returns a current track. Playing is play state 2, and it is posted
     * only when logged in, otherwise it keeps its last value.
     */
    fun updateLoginState() {
        val user = MixPlayer.instance.getCurrentTrack()
        val isLoggedIn = user != null
        // Uses setValue, so this method must be called on the main thread.
        isLoggedInLiveData.setValue(isLoggedIn)
        if (isLoggedIn) {
            val premium = MixPlayer.instance.getCurrentTrack()?.playState == 2
            premiumLiveData.setValue(premium)
        }
        // The listener is attached on every call, even when the player reports no current track.
        MixPlayer.instance.setPlayerListener(userListener)
    }

    fun redirectIfNotLoggedIn(activity: MainActivity): Boolean {
        val storage = repository.userStore
        // Either preference being missing or empty counts as logged out.
        val isNotLoggedIn = storage.preferences.getString("auth data key").isNullOrEmpty() ||
            storage.preferences.getString("USER_INFO_V3_1").isNullOrEmpty()
        if (isNotLoggedIn) {
            // The current activity is finished before the login screen starts, so back navigation
            // does not return to it.
            activity.finish()
            activity.startActivity(LoginActivity.createIntent(activity))
        }
        return isNotLoggedIn
    }

    fun handleDeepLink(intent: Intent?, activity: MainActivity) {
        val args = intent?.extras
        // The current-track flag takes priority over every other extra and over the intent's URI.
        if (args != null && args.getBoolean("show_current_track_screen")) {
            showCurrentTrackScreen()
            return
        }
        val screenName = args?.getString("EXTRA_TARGET_NAME_KEY")
        val screenArg = args?.getString("EXTRA_TARGET_INFO_KEY")
        // Both extras must be non-empty; for example "NOTIFICATION_TICKET" with info "15" opens
        // "TICKET_DETAILS_SCREEN_KEY" with "15", while an unknown name returns without navigating.
        if (!screenName.isNullOrEmpty() && !screenArg.isNullOrEmpty()) {
            when (screenName) {
                "NOTIFICATION_TRACK" ->
                    openTargetScreen(
                        "DEEPLINK_TRACK_DETAILS_SCREEN_KEY",
                        screenArg
                    )
                "NOTIFICATION_TICKET" ->
                    openTargetScreen(
                        "TICKET_DETAILS_SCREEN_KEY",
                        screenArg
                    )
                "NOTIFICATION_PROFILE" ->
                    openTargetScreen("ANOTHER_PROFILE_KEY", screenArg)
                "NOTIFICATION_URL" ->
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(screenArg)))
            }
            return
        }
        var uri: Uri? = intent?.data
        // Only the URI path checks login here; the notification branches above return before it.
        val isRedirected = redirectIfNotLoggedIn(activity)
        if (isRedirected) {
            return
        }
        if (uri != null && uri.toString().startsWith("https://audio.example/track/")) {
            // The part after the track URL prefix is the track id
            val trackId: String = uri.toString().substring(28)
            AppConfig.addScreen("DEEPLINK_TRACK_DETAILS_SCREEN_KEY", trackId)
            screenLiveData.postValue(MainNavigationParams("DEEPLINK_TRACK_DETAILS_SCREEN_KEY", false, false, 0, 0, null, 62))
        }
    }

    fun openTargetScreen(name: String, value: String) {
        // The value is recorded with AppConfig first, then navigation to the same name is posted.
        AppConfig.addScreen(name, value)
        screenLiveData.postValue(MainNavigationParams(name, false, false, 0, 0, null, 62))
    }

    /**
     * Returns Unit when state was written and null when there is no bundle; both holders match the
     * restore branch of handleLaunch.
     */
    fun saveState(outState: Bundle?): Unit? {
        if (outState != null) {
            SessionManager.repository?.saveState(outState)
            DownloadController.INSTANCE.saveState(outState)
            return Unit
        }
        return null
    }

    public fun seekTo(badgeCount: Int) {
        // The value is passed unchanged to the player's seekTo.
        MixPlayer.instance.seekTo(badgeCount)
    }
}
