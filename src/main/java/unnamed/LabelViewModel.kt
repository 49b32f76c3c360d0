/*
 * Holds the state of a label profile screen, with LiveData fields carrying profile, loading,
 * tracks, URL and save-enabled values to the view while a LabelProfileController does the data
 * work. onLoadProfile must run before any method that touches interactor, since that lateinit
 * field is assigned there. Playlist changes and scrolling lead to loadLabelTracks, the former
 * after a 300 ms debounce through a java.util.Timer that onCleared cancels. Saved state
 * round-trips through onSaveState and onLoadProfile using the same bundle keys, and the share,
 * open and copy actions all build on getLabelUrl.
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
import kotlinx.coroutines.launch
import mix.mixupload.R
import androidx.fragment.app.FragmentActivity

class LabelViewModel(application: Application) : BaseTrackViewModel(application) {

    /**
     * Assigned only in onLoadProfile; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interactor: LabelProfileController

    var profile: ArtistProfile? = null

    /**
     * Last position reported by onScroll; saved and restored through the bundle.
     */
    var lastVisiblePos = 0
    @JvmField
    val profileLiveData = MutableLiveData<ArtistProfile>()
    @JvmField
    val loadingLiveData = MutableLiveData<Boolean>()
    @JvmField
    val tracksLiveData = MutableLiveData<Pair<List<Track>, Int>>()
    @JvmField
    val labelLiveData = MutableLiveData<String>()

    @JvmField
    val urlLiveData = MutableLiveData<String>()

    @JvmField
    val saveEnabledLiveData = MutableLiveData<Boolean>()

    /**
     * Replaced by a new Timer on each playlist change, because a cancelled Timer cannot schedule
     * again.
     */
    var timer = Timer()
    var timerTask = LabelDownloadObserver(this)

    /**
     * Keys here must match the ones read back in onLoadProfile.
     */
    override fun onSaveState(data: Bundle) {
        data.putInt("lastVisibleItemPos", lastVisiblePos)
        data.putParcelable("EXTRA_PROFILE_UI", profile)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any pending debounced track load once the view model is gone.
        timer.cancel()
    }

    /**
     * Pair with onStopObserving, which clears the download observer and both player listeners set
     * or used here.
     */
    fun onStartObserving() {
        DownloadController.setObserver(timerTask)
        MixPlayer.instance.setPlayerListener(getRouter())
    }

    fun onStopObserving() {
        DownloadController.clearObserver()
        MixPlayer.instance.clearPlaylistListener()
        MixPlayer.instance.clearPlayerListener()
    }

    /**
     * Passing null makes onLoadProfile treat this as a fresh start, so no saved profile is
     * restored and the screen-name preference is written again.
     */
    fun onClearUrl() {
        urlLiveData.value = ""
        loadingEvents.value = true
        onLoadProfile(null)
    }

    /**
     * Marks only the playlist whose name equals the chosen one as selected, then logs the choice
     * and saves its URL before scheduling the load.
     */
    fun onTracksChanged(track: LabelPlaylist) {
        profile?.playlists?.let {
            for (pl in it) {
                pl.isSelected = pl.name == track.name
            }
        }
        loadingLiveData.value = true
        interactor.logLabelProfile(track.name)
        interactor.saveLastChosenPlaylistUrl(track.url)
        // перезапуск отложенной задачи при каждой смене плейлиста
        timer.cancel()
        timer = Timer()
        // Example: changes at 0 ms and 200 ms cancel the first task, so a single load runs at
        // about 500 ms.
        timer.schedule(kotlin.concurrent.timerTask { loadLabelTracks() }, 300)
    }

    fun searchLabel(term: String) {
        loadingEvents.value = true
        viewModelScope.launch { SubscriptionStatusCoroutine(this, this@LabelViewModel, term) }
    }

    fun getLabelLiveData(): MutableLiveData<String> {
        return labelLiveData
    }

    fun getLabelUrl(): String {
        // When profile is null, string concatenation appends the literal text null in place of the
        // slug.
        return "https://trackshare.example/labels/" + (profile?.slug)
    }

    fun getProfileLiveData(): MutableLiveData<ArtistProfile> {
        return profileLiveData
    }

    fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return loadingLiveData
    }

    fun getTracksLiveData(): MutableLiveData<Pair<List<Track>, Int>> {
        return tracksLiveData
    }

    /**
     * The first argument is stored as the visible position; a load starts only when it is exactly
     * one more than the second, so (11, 10) loads and (10, 10) does not.
     */
    fun onScroll(visibleItemCount: Int, allItemCont: Int) {
        lastVisiblePos = visibleItemCount
        if (interactor.isNextIndex(lastVisiblePos, allItemCont)) {
            saveEnabledLiveData.value = true
            loadLabelTracks()
        }
    }

    fun loadLabelTracks() {
        viewModelScope.launch { getTracks() }
    }

    fun getUrlLiveData(): MutableLiveData<String> {
        return urlLiveData
    }

    fun onLoadProfile(savedInstanceState: Bundle?) {
        // The registry is created once and reused on later calls.
        if (ServiceLocator.graph == null) {
            ServiceLocator.graph = ServiceRegistry()
        }

        val serviceRegistry = ServiceLocator.graph!!

        val historyRepository = serviceRegistry.createLabelProfilePlaylistSource(false)
        // The session repository is replaced only when absent or when its playlist key differs
        // from this source's tag; otherwise the existing one and its state are kept.
        if (SessionManager.getRepository() == null) {
            SessionManager.setRepository(historyRepository)
        } else if (SessionManager.getRepository()!!.getPlaylistKey() != historyRepository.tag) {
            val cloned = historyRepository.cloneWith(false)
            SessionManager.setRepository(cloned)
        }

        val retrofit = AppDependencies.retrofit
        val remoteService = retrofit.create(LabelProfileApi::class.java)
        val trackRemoteStore = RemoteProfileSource(remoteService)
        val profileMapper = ProfileMapper()
        val prefManager = SessionManager.getPrefManager()
        val profileRepository = LabelProfileRepository(trackRemoteStore, profileMapper, prefManager)
        val resourceManager = SessionManager.getResourceManager()
        serviceRegistry.labelProfileController = LabelProfileController(profileRepository, resourceManager)
        // Drops the other components' references so the label controller is what this screen
        // leaves in the registry.
        serviceRegistry.playlistInteractor = null
        serviceRegistry.playlistSyncHelper = null
        serviceRegistry.commentsRepository = null
        serviceRegistry.accountComponent = null
        serviceRegistry.playbackComponent = null
        serviceRegistry.feedSkipRepository = null
        serviceRegistry.trackQueueComponent = null
        serviceRegistry.ticketRepository = null
        serviceRegistry.feedFilterManager = null
        serviceRegistry.friendRepository = null
        serviceRegistry.artistProfileUseCase = null
        serviceRegistry.friendsRepository = null
        serviceRegistry.hostingService = null
        serviceRegistry.downloadSettings = null
        serviceRegistry.genderRepository = null
        serviceRegistry.cacheService = null
        serviceRegistry.contentInteractor = null
        serviceRegistry.searchInteractor = null
        serviceRegistry.profileInteractor = null
        serviceRegistry.releaseUploadTask()
        // interactor is usable only from here on, so every step above must finish before other
        // methods run.
        interactor = serviceRegistry.labelProfileController!!

        // A fresh start records the current screen name; a recreated screen restores profile and
        // scroll position instead.
        if (savedInstanceState == null) {
            SessionManager.getPrefManager().preferences.edit().putString("CURRENT_SCREEN_NAME_2.6.1", "LABEL_PROFILE_KEY").apply()
        } else {
            profile = savedInstanceState.getParcelable("EXTRA_PROFILE_UI")
            lastVisiblePos = savedInstanceState.getInt("lastVisibleItemPos")
        }

        // Runs initLabel with the same bundle once the controller and restored state are in place.
        viewModelScope.launch { initLabel(savedInstanceState) }
    }

    fun openLabelUrl(fragment: FragmentActivity?) {
        // A null activity throws inside the try and, like a missing handler for the view intent,
        // ends in a logged exception and the generic error message.
        try {
            fragment!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getLabelUrl())))
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
            application.showMessage(application.getString(R.string.generic_error_message))
        }

    }

    fun getSaveEnabledLiveData(): MutableLiveData<Boolean> {
        return saveEnabledLiveData
    }

    fun updateLabelName(message: String) {
        interactor.playTrackFromList(message, application)
    }

    fun shareLabel(fragment: FragmentActivity?) {
        try {
            val application = this.application
            // The shared text is this description, a newline, then the label URL.
            val description = application.getString(R.string.on_mix_upload_com, profile?.name)
            val urlToShare = getLabelUrl()

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "TrackShare")
            intent.putExtra(Intent.EXTRA_TEXT, "$description\n$urlToShare")
            val sharingIntent = Intent.createChooser(intent, "choose one")
            fragment!!.startActivity(sharingIntent)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
            application.showMessage(application.getString(R.string.generic_error_message))
        }

    }

    /**
     * Puts the label URL on the clipboard as plain text and confirms with a message; unlike open
     * and share, failures here are not caught.
     */
    fun copyLabelUrl() {
        val application = this.application
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text label", getLabelUrl())
        clipboard.setPrimaryClip(clip)
        application.showMessage(application.getString(R.string.copied_alert))
    }
}
