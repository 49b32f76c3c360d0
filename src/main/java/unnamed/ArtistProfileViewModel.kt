/*
 * Drives an artist profile screen. loadArtist puts the session repository and a new
 * ArtistProfileUseCase into the ServiceLocator graph; a coroutine then fetches or restores the
 * profile and publishes the profile, the follow flag and the chosen playlist. applyFollowChange
 * marks a playlist selected and points the interactor at its name and url; after a 300 ms delay,
 * loadTracks publishes tracks to tracksLive, and onScrollPosition pages in more the same way.
 * lastVisiblePos and artistProfile are saved by onSaveState and read back from the bundle given to
 * loadArtist. The remaining methods copy, open or share the artist URL.
 */
package unnamed

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.crashlytics.android.Crashlytics
import java.util.Timer
import kotlin.concurrent.timerTask
import kotlinx.coroutines.launch
import mix.mixupload.R
import androidx.fragment.app.FragmentActivity
import kotlin.Pair

class ArtistProfileViewModel(application: Application) : TrackViewModel3(application) {
    /**
     * Assigned only in loadArtist; any method that uses it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interactor: ArtistProfileUseCase
    /**
     * Set by onScrollPosition, passed to interactor.loadMore, and saved and restored with the
     * profile.
     */
    var lastVisiblePos = 0
    val profileLive = MutableLiveData<ArtistProfile>()
    val followLive = MutableLiveData<Boolean>()
    /**
     * Receives whatever interactor.loadMore returns, unchanged.
     */
    val tracksLive = MutableLiveData<Pair<List<Track?>?, Int>>()
    val linkLive = MutableLiveData<String>()
    val nameLive = MutableLiveData<String>()
    val loadingLive = MutableLiveData<Boolean>()
    /**
     * Given its value in init, built with this view model; registerListeners hands it to
     * DownloadController.
     */
    val sessionListener: QueueCallback
    var artistProfile: ArtistProfile? = null
    /**
     * Delays track loads; onCleared cancels it, which discards a load still pending after the view
     * model is cleared.
     */
    var pollTimer = Timer()
    /**
     * These keys are the ones loadArtist reads back when it gets a non-null bundle.
     */
    override fun onSaveState(bundle: Bundle) {
        bundle.putInt("lastVisibleItemPos", lastVisiblePos)
        bundle.putParcelable("EXTRA_PROFILE_UI", artistProfile)
    }

    override fun onCleared() {
        super.onCleared()
        pollTimer.cancel()
    }

    /**
     * Order matters: the graph must exist before the repository and use case are built, and
     * interactor must be set before the coroutine reads it. A null bundle records the screen name
     * in preferences and always forces a fetch.
     */
    fun loadArtist(bundle: Bundle?) {
        if (ServiceLocator.graph == null) {
            ServiceLocator.graph = ServiceRegistry()
        }
        val graph = ServiceLocator.graph
        val repo = graph!!.createArtistProfileRepository(false)
        // The session repository is installed when absent, or replaced by a copy from
        // cloneWith(false) when its playlist key differs; an equal key keeps the current one.
        if (SessionManager.getRepository() == null) {
            SessionManager.setRepository(repo)
        } else if (SessionManager.getRepository()!!
                .getPlaylistKey() != repo.getPlaylistKey()
        ) {
            SessionManager.setRepository(
                repo.cloneWith(
                    false
                )
            )
        }
        val retrofit = AppDependencies.retrofit
        val labelApi = retrofit.create(SearchApi::class.java)
        val remoteRepo = RemoteSearchRepository(labelApi)
        val mapper = ProfileMapper()
        graph.artistProfileUseCase =
            ArtistProfileUseCase(
                LabelProfileRepository2(
                    remoteRepo,
                    mapper,
                    SessionManager.getPrefManager()
                ), SessionManager.getResourceManager()
            )
        // These graph fields are nulled on every load, while artistProfileUseCase, just assigned,
        // stays set.
        graph.playlistInteractor = null
        graph.playlistSyncHelper = null
        graph.commentsRepository = null
        graph.accountComponent = null
        graph.playbackComponent = null
        graph.feedSkipRepository = null
        graph.trackQueueComponent = null
        graph.ticketRepository = null
        graph.feedFilterManager = null
        graph.friendRepository = null
        graph.labelProfileController = null
        graph.friendsRepository = null
        graph.hostingService = null
        graph.downloadSettings = null
        graph.genderRepository = null
        graph.cacheService = null
        graph.contentInteractor = null
        graph.searchInteractor = null
        graph.profileInteractor = null
        graph.releaseUploadTask()
        interactor = graph.artistProfileUseCase!!
        if (bundle == null) {
            PrefsUtil.putString(
                SessionManager.getPrefManager().preferences,
                "CURRENT_SCREEN_NAME_2.6.1",
                "ARTIST_PROFILE_KEY"
            )
        } else {
            artistProfile = bundle.getParcelable("EXTRA_PROFILE_UI")
            lastVisiblePos = bundle.getInt("lastVisibleItemPos")
        }
        // Runs in viewModelScope, so it stops when the view model is cleared and sets LiveData
        // values on the main thread.
        viewModelScope.launch {
            // Without a restored profile the artist is fetched again
            if (bundle == null || artistProfile == null) {
                val state = interactor.loadStateScrach()
                if (state is Result2.Success<*>) {
                    // A failed fetch leaves artistProfile unchanged, and that value is what gets
                    // published.
                    artistProfile = state.data as ArtistProfile
                }
            }
            profileLive.value = artistProfile
            followLive.value = interactor.userFollowsArtist()
            loadingEvents.value = false
            // Tracks load last: those of the playlist chosen before a restore, else of the first.
            val playlists = artistProfile?.playlists
            // Example: for playlists A, B (selected) and C, B is chosen; with none selected, A;
            // with no profile or an empty list, no tracks load.
            val chosen = playlists?.firstOrNull { it.isSelected } ?: playlists?.firstOrNull()
            if (chosen != null) {
                applyFollowChange(chosen)
            }
        }
    }

    fun copyArtistLink() {
        val systemService =
            application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val newPlainText = ClipData.newPlainText("text label", buildArtistUrl())
        systemService.setPrimaryClip(newPlainText)
        application.showMessage(application.getString(R.string.copied_alert))
    }

    fun buildArtistUrl(): String {
        val sb = StringBuilder()
        sb.append("https://tuneshare.example/artists/")
        val profile = artistProfile
        sb.append(if (profile == null) null else profile.slug)
        val sb2 = sb.toString()
        return sb2
    }

    /**
     * Also called from the Timer thread by applyFollowChange; launching in viewModelScope moves
     * the LiveData updates onto the main thread.
     */
    fun loadTracks() {
        viewModelScope.launch {
            val tracks = interactor.loadMore(lastVisiblePos)
            loadingLive.value = false
            tracksLive.value = tracks
        }
    }

    fun registerListeners() {
        DownloadController.setCallback(sessionListener)
        MixPlayer.instance.setPlayerListener(getRouter())
    }

    fun unregisterListeners() {
        DownloadController.clearCallback()
        MixPlayer.instance.clearPlaylistListener()
        MixPlayer.instance.clearPlayerListener()
    }

    /**
     * Reloads just as on a fresh open, so the profile is fetched again even if one was restored.
     */
    fun resetState() {
        nameLive!!.value = ""
        loadingEvents.value = true
        loadArtist(null)
    }

    /**
     * i is stored as the last visible position before the interactor is asked; i2 is passed to
     * shouldLoadMore unchanged.
     */
    fun onScrollPosition(i: Int, i2: Int) {
        lastVisiblePos = i
        if (interactor.shouldLoadMore(lastVisiblePos, i2)) {
            loadingLive!!.value = true
            loadTracks()
        }
    }

    /**
     * Playlists are matched by name, so every playlist sharing the chosen name becomes selected
     * and all others are deselected.
     */
    fun applyFollowChange(labelPlaylist: LabelPlaylist) {
        val profile = artistProfile
        if (profile != null) {
            val playlists = profile.playlists
            if (playlists != null) {
                for (playlist in playlists) {
                    playlist.isSelected = playlist.name == labelPlaylist.name
                }
            }
        }
        loadingLive.value = true
        interactor.setArtistName(labelPlaylist.name)
        interactor.setArtistUrl(labelPlaylist.url)
        // A cancelled Timer cannot schedule again, so a new one is created. Only the latest change
        // loads the tracks, 300 ms later.
        pollTimer.cancel()
        pollTimer = Timer()
        pollTimer.schedule(timerTask { loadTracks() }, 300L)
    }

    /**
     * Shows loading, then runs SubscriptionChangeTask in viewModelScope, with a null query
     * replaced by an empty string.
     */
    fun submitSearch(str: String?) {
        loadingEvents.value = true
        viewModelScope.launch {
            SubscriptionChangeTask(this@ArtistProfileViewModel, str ?: "").run()
        }
    }

    /**
     * A null activity, or no app to handle the VIEW intent, ends in the catch, which logs the
     * exception and shows the generic error.
     */
    fun openArtistLink(base: FragmentActivity?) {
        try {
            base!!.startActivity(Intent("android.intent.action.VIEW", Uri.parse(buildArtistUrl())))
        } catch (th: Exception) {
            Crashlytics.logException(th)
            application.showMessage(application.getString(R.string.generic_error_message))
        }
    }

    /**
     * The shared text is the formatted on_mix_upload_com string, a newline, then the artist URL,
     * sent as plain text through a chooser; failures are handled as in openArtistLink.
     */
    fun shareArtist(base: FragmentActivity?) {
        try {
            val string = application.getString(
                R.string.on_mix_upload_com,
                artistProfile?.name
            )
            val str = "android.intent.extra.TEXT"
            val buildArtistUrl = buildArtistUrl()
            val intent = Intent("android.intent.action.SEND")
            intent!!.type = "text/plain"
            intent.putExtra("android.intent.extra.SUBJECT", "TuneShare")
            intent.putExtra(str, string + "\n" + buildArtistUrl)
            base!!.startActivity(Intent.createChooser(intent, "choose one"))
        } catch (th: Exception) {
            Crashlytics.logException(th)
            application.showMessage(application.getString(R.string.generic_error_message))
        }
    }

    /**
     * A null screen name becomes an empty string before it reaches the interactor.
     */
    fun logScreenEvent(screenName: String?) {
        interactor.playTrackFromList(
            screenName ?: "",
            application
        )
    }

    /**
     * Runs after the property initializers above and gives sessionListener its only value.
     */
    init {
        sessionListener = QueueCallback(this)
    }
}
