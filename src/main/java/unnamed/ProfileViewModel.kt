/*
 * Backs a profile screen whose LiveData fields carry profile, loading, list, URL-name and save
 * results to the UI. init sets up the shared service registry and aligns the session's playlist
 * repository. It installs a new profile interactor, restores or records screen state, and then
 * launches the initial load coroutine. Scrolling through onItemPositionChanged can trigger
 * loadProfile, and picking a paid item either opens the pay drawer or schedules a delayed
 * PollTask. startListening and stopListening are meant to be paired to attach and detach the
 * download and player callbacks.
 */
package unnamed

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.crashlytics.android.Crashlytics

import java.util.Timer

import kotlinx.coroutines.launch
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope

import mix.mixupload.R
import androidx.lifecycle.MutableLiveData

class ProfileViewModel(application: Application) : TrackViewModel3(application) {

  @JvmField val profileLive = MutableLiveData<ModelPayload>()
  @JvmField val loadingLive = MutableLiveData<Boolean>()
  @JvmField val itemsLive = MutableLiveData<Pair<List<Track>, Int?>>()
  @JvmField val urlNameLive = MutableLiveData<String>()
  @JvmField val urlNameErrorLive = MutableLiveData<String>()
  @JvmField val saveSuccessLive = MutableLiveData<Boolean>()

  lateinit var interactor: ProfilePlaylistRepo
  /**
   * init restores this from saved state and onSaveState writes it back. buildProfileUrl reads it
   * null-safely, so while it is null, append writes the text null after the base address.
   */
  var profileUi: ModelPayload? = null
  /**
   * Saved under lastVisibleItemPos and overwritten on every scroll callback, even when no load
   * follows.
   */
  var lastVisiblePos = 0

  private var timer = Timer()
  /**
   * Handed to DownloadController only while listening is active.
   */
  private var busListener = ProfileBusListener(this)

  fun init(savedState: Bundle?) {

    // Creates the registry lazily, so init also works when it is the first screen to need it.
    if (ServiceLocator.graph == null) {
      ServiceLocator.graph = ServiceRegistry()
    }

    val graph = ServiceLocator.graph!!
    val authorRepository = graph.createProfilePlaylistRepository(false)

    // A repository already in the session is kept if its playlist key matches the new one;
    // otherwise it is replaced by a copy from cloneWith(false).
    if (SessionManager.getRepository() == null) {
      SessionManager.setRepository(authorRepository)
    }

    else {

      val repository = SessionManager.getRepository()!!

      if (repository.getPlaylistKey() != authorRepository.getPlaylistKey()) {
        val pagedRepository = authorRepository.cloneWith(false)
        SessionManager.setRepository(pagedRepository)
      }
    }

    val retrofit = AppDependencies.retrofit
    // Builds the interactor on a remote source that combines two services, both created from the
    // shared retrofit instance.
    graph.profileInteractor = ProfilePlaylistRepo(
     RemotePlaylistSource
      (
       RemoteDataSource(
        retrofit.create(AuthService::class.java),
         retrofit.create(DataSource::class.java)
       ),
       PlaylistMapper(),
       SessionManager.getPrefManager()
      ),
      SessionManager.getResourceManager()
    )

    // Only the profile interactor stays cached in the registry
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
    graph.artistProfileUseCase = null
    graph.friendsRepository = null
    graph.hostingService = null
    graph.downloadSettings = null
    graph.genderRepository = null
    graph.cacheService = null
    graph.contentInteractor = null
    graph.searchInteractor = null
    graph.releaseUploadTask()

    // The non-null assertion holds because profileInteractor was assigned just above.
    interactor = graph.profileInteractor!!

    // A fresh start records the current screen name in preferences. A restore instead reloads the
    // profile and scroll position, using the same keys onSaveState writes.
    if (savedState == null) {
      SessionManager.getPrefManager().preferences.edit()
        .putString("CURRENT_SCREEN_NAME_2.6.1", "ANOTHER_PROFILE_KEY")
        .apply()
    }

    else {
      profileUi = savedState.getParcelable("EXTRA_PROFILE_UI")
      lastVisiblePos = savedState.getInt("lastVisibleItemPos")
    }

    // Launched only after the interactor and restored state are in place; the same savedState is
    // passed so the coroutine sees whether this is a restore.
    viewModelScope.launch { profileInitCoroutine(savedState) }
  }

  /**
   * These keys must stay identical to the ones read back in init.
   */
  override fun onSaveState(outState: Bundle) {
    outState.putInt("lastVisibleItemPos", lastVisiblePos)
    outState.putParcelable("EXTRA_PROFILE_UI", profileUi)
  }

  override fun onCleared() {
    super.onCleared()
    timer.cancel()
  }

  fun updateUrlName(urlName: String) {
    interactor.playTrackFromList(urlName, application)
  }

  fun showUnderDevelopment(str: String) {
    application.showMessage(application.getString(R.string.under_development_message))
  }

  fun copyUrl() {
    val app = application
    val service = app.getSystemService(Context.CLIPBOARD_SERVICE)
    val manager = service as ClipboardManager

    val url = buildProfileUrl()
    val clip = ClipData.newPlainText("text label", url)
    manager.primaryClip = clip

    application.showMessage(application.getString(R.string.copied_alert))
  }

  fun loadProfile() {
    viewModelScope.launch { ProfileTracksCoroutine(this@ProfileViewModel)() }
  }

  fun buildProfileUrl(): String {
    return StringBuilder("https://tunebox.example/")
     .append(profileUi?.author)
     .toString()
  }

  fun getProfileLive(): MutableLiveData<ModelPayload> = profileLive
  fun getUrlNameLive() = urlNameLive
  fun getItemsLive() = itemsLive
  fun getLoadingLive() = loadingLive
  fun getUrlNameErrorLive() = urlNameErrorLive
  fun getSaveSuccessLive() = saveSuccessLive

  /**
   * Reruns init with null, so it takes the fresh-start branch: it rewrites the screen-name
   * preference and does not restore saved profile data.
   */
  fun refresh() {
    urlNameErrorLive.value = ""
    loadingEvents.value = true

    init(null)
  }

  fun startListening() {
    DownloadController.setCallback(busListener)
    MixPlayer.instance.setPlayerListener(getRouter())
  }

  fun stopListening() {
    DownloadController.clearCallback()
    MixPlayer.instance.clearPlayerListener()
  }

  fun onPayItemClicked(item: ProfilePlaylist) {
    // Premium items open the pay drawer when the offline feature is absent, and nothing else
    // happens.
    if (item.isPremiumRequired && SessionManager.hasFeature("offline").not()) {
      AppConfig.addScreen("PAY_DRAWER_KEY")
      navigation.value = MainNavigationParams("PAY_DRAWER_KEY", false, false, 0, 0, null, 62)
      return
    }

    // Selects only the tracks whose id matches the item and clears the rest; it is skipped when
    // profileUi or its tracks are null.
    profileUi?.tracks?.forEach { p -> p.isSelected = (p.id == item.id) }
    loadingLive.value = true

    interactor.logProfileEvent(item.id)
    interactor.saveLastPlaylistUrl(item.url)

    // A cancelled Timer cannot take new tasks, so it is replaced; rapid taps therefore leave one
    // PollTask, running 300 ms after the last tap.
    timer.cancel()
    timer = Timer()
    timer.schedule(PollTask(this), 300)
  }

  fun onItemPositionChanged(current: Int, total: Int) {
    lastVisiblePos = current
    // Only positions that the interactor reports as a successor set saveSuccessLive and start
    // another load.
    if (interactor.isSuccessor(lastVisiblePos, total).not()) {
      return
    }

    getSaveSuccessLive().value = true
    loadProfile()
  }

  fun shareProfile(fragment: FragmentActivity?) {

    // Any exception, including the one the non-null assertion throws for a null fragment, is
    // logged to Crashlytics and shown as a generic error.
    try {

      val app = application
      val name = profileUi?.subtitle
      val alert = app.getString(R.string.on_mix_upload_com, name)

      val profileUrl = buildProfileUrl()
      val mediaIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, "Tunebox")
        putExtra(Intent.EXTRA_TEXT, "$alert\n$profileUrl")
      }

      val intent = Intent.createChooser(mediaIntent, "choose one")
      fragment!!.startActivity(intent)
    }

    catch (e: Exception) {
      Crashlytics.logException(e)
      application.showMessage(application.getString(R.string.generic_error_message))
    }
  }

  fun openProfileInBrowser(fragment: FragmentActivity?) {

    try {

      // Uses the same URL as copyUrl and shareProfile, so all three follow buildProfileUrl.
      val uri = Uri.parse(buildProfileUrl())
      val intent = Intent(Intent.ACTION_VIEW, uri)
      fragment!!.startActivity(intent)
    }

    catch (e: Exception) {
      Crashlytics.logException(e)
      application.showMessage(application.getString(R.string.generic_error_message))
    }
  }

  fun saveUrlName(urlName: String) {
    // Loading is cleared inside the same coroutine, only after the suspend call returns.
    loadingEvents.value = true

    viewModelScope.launch {
      changeFriendStatus(urlName)
      loadingEvents.value = false
    }
  }

  fun submitReport(subscriptionId: String) {
    // Same pattern as saveUrlName: the loading flag brackets the suspend call.
    loadingEvents.value = true

    viewModelScope.launch {
      ProfileSubscriptionCoroutine(this@ProfileViewModel, subscriptionId)()
      loadingEvents.value = false
    }
  }
}
