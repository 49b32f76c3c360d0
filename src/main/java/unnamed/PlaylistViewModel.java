/*
 * Backs the playlist screen: initialize picks up the shared playlist interactor from the service
 * registry, publishes the title and offline flag, and starts the first load. Scrolling, search,
 * sharing and drawer navigation then go through that interactor, and results reach the UI through
 * the MutableLiveData fields. initialize must run before any method that reads the interactor,
 * since each of those throws while it is unset.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import mix.mixupload.R;
import androidx.fragment.app.FragmentActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class PlaylistViewModel extends TrackViewModel3 {
    public final MutableLiveData<Pair<List<Track>, Integer>> items = new MutableLiveData<>();
    public PlaylistDownloadListener listener = new PlaylistDownloadListener(this);
    /**
     * Set only by initialize; the accessor and every reader throw
     * UninitializedPropertyAccessException while it is null.
     */
    public PlaylistSyncHelper interactor;
    /**
     * First visible row index, updated by updatePosition and read by other classes through
     * access$getPosition$p.
     */
    public int position;
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public final MutableLiveData<String> subtitle = new MutableLiveData<>();
    public final MutableLiveData<Boolean> keptOffline = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();

    /**
     * These static accessors give other classes the application, the interactor and the position;
     * the interactor accessor throws when initialize has not run.
     */
    public static final Application access$getApplication(PlaylistViewModel viewModel) {
        return viewModel.getApplication();
    }

    public static final PlaylistSyncHelper access$getInteractor$p(PlaylistViewModel viewModel) {
        PlaylistSyncHelper interactor = viewModel.interactor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }
        return interactor;
    }

    public static final int access$getPosition$p(PlaylistViewModel viewModel) {
        return viewModel.position;
    }

    @Override
    public Function0 getScreenConfig() {
        return new PlaylistScreenConfig(this);
    }

    public final MutableLiveData<Boolean> getRefreshing() {
        return this.refreshing;
    }

    public final MutableLiveData<String> getSubtitle() {
        return this.subtitle;
    }

    public final MutableLiveData<Boolean> getKeptOffline() {
        return this.keptOffline;
    }

    public final MutableLiveData<String> getTitle() {
        return this.title;
    }

    public final MutableLiveData<Pair<List<Track>, Integer>> getItems() {
        return this.items;
    }

    /**
     * Stores the drawer as the previous screen name in preferences before emitting navigation with
     * setValue, so this must run on the main thread.
     */
    public final void openPlaylistsDrawer() {
        SharedPreferences prefs = SessionManager.INSTANCE.getPrefManager().preferences;
        String key = "PREVIOUS_SCREEN_NAMES_2.6.1";
        String screen = "PLAYLISTS_DRAWER_KEY";
        prefs.edit().putString(key, screen).apply();
        this.getNavigation().setValue(new MainNavigationParams(screen, false, false, 0, 0, null, 62));
    }

    /**
     * Installs this model's download listener and the router as the player's playlist listener;
     * pair each call with unregisterListeners, which clears both.
     */
    public final void registerListeners() {
        DownloadController.INSTANCE.setCallback(this.listener);
        MixPlayer.instance.setPlaylistListener(this.getRouter());
    }

    public final void unregisterListeners() {
        DownloadController.INSTANCE.clearCallback();
        MixPlayer.instance.clearPlaylistListener();
    }

    /**
     * Bit 1 of mask replaces startIndex with 0: mask 1 with startIndex 5 loads from 0, while mask
     * 0 with startIndex 5 loads from 5.
     */
    public static void loadItems$default(PlaylistViewModel viewModel, long startIndex, int mask) {
        viewModel.loadItems((mask & 1) != 0 ? 0L : startIndex);
    }

    /**
     * Hands the query and the application to the interactor's playTrackFromList; throws if
     * initialize has not set the interactor.
     */
    public final void onSearch(String query) {
        BaseRepository repository = this.interactor;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        } else {
            repository.playTrackFromList(query, this.getApplication());
        }
    }

    public final void initialize(Bundle savedInstanceState) {
        // The registry is created on first use and shared through ServiceLocator.graph with
        // SearchViewModel, whose initialize clears this model's playlistSyncHelper.
        if (ServiceLocator.graph == null) {
            ServiceLocator.graph = new ServiceRegistry();
        }

        ServiceRegistry registry = ServiceLocator.graph;
        if (registry == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Only the first call builds the repository and interactor; later calls reuse
        // registry.playlistSyncHelper. If the session already holds a repository, a clone of the
        // new one replaces it.
        if (registry.playlistSyncHelper == null) {
            PlaylistUiRepository repository = registry.createPlaylistUiRepository(false);
            if (SessionManager.INSTANCE.getRepository() == null) {
                SessionManager.INSTANCE.setRepository(repository);
            } else {
                SessionManager.INSTANCE.setRepository(repository.cloneWith(false));
            }

            registry.playlistSyncHelper = new PlaylistSyncHelper(SessionManager.INSTANCE.getResourceManager());
        }

        // Clears the other screens' components listed here and releases the upload task;
        // playlistSyncHelper is kept, so a later initialize reuses it.
        registry.playlistInteractor = null;
        registry.commentsRepository = null;
        registry.accountComponent = null;
        registry.playbackComponent = null;
        registry.feedSkipRepository = null;
        registry.trackQueueComponent = null;
        registry.ticketRepository = null;
        registry.feedFilterManager = null;
        registry.friendRepository = null;
        registry.labelProfileController = null;
        registry.artistProfileUseCase = null;
        registry.friendsRepository = null;
        registry.hostingService = null;
        registry.downloadSettings = null;
        registry.genderRepository = null;
        registry.cacheService = null;
        registry.contentInteractor = null;
        registry.searchInteractor = null;
        registry.profileInteractor = null;
        registry.releaseUploadTask();
        PlaylistSyncHelper playlistInteractor = registry.playlistSyncHelper;
        if (playlistInteractor == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.interactor = playlistInteractor;
        // Only a fresh start, with no saved state, records the playlist screen as the current
        // screen in preferences.
        if (savedInstanceState == null) {
            SharedPreferences prefs = SessionManager.INSTANCE.getPrefManager().preferences;
            String PREF_CURRENT_SCREEN_NAME = "CURRENT_SCREEN_NAME_2.6.1";
            String SCREEN_PLAYLIST_KEY = "PLAYLIST_SCREEN_KEY";

            PrefsUtil.putString(prefs, PREF_CURRENT_SCREEN_NAME, SCREEN_PLAYLIST_KEY);
        }

        // Title and offline flag are read from the interactor, so they must be set after
        // this.interactor is assigned.
        MutableLiveData<String> titleData = this.title;
        PlaylistSyncHelper current = this.interactor;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }

        titleData.setValue(current.getCurrentUserName());
        MutableLiveData<Boolean> keptOfflineData = this.keptOffline;
        PlaylistSyncHelper currentForOffline = this.interactor;
        if (currentForOffline == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }

        keptOfflineData.setValue(Boolean.valueOf(currentForOffline.isKeptOffline()));
        // Marks loading before the first page is requested from index 0.
        this.getLoadingEvents().setValue(Boolean.valueOf(true));
        loadItems(0L);
    }

    /**
     * Runs GetTracksCoroutine through launchJob in viewModelScope, which cancels its jobs when the
     * model is cleared.
     */
    public final void loadItems(long startIndex) {
        launchJob(ViewModelKt.getViewModelScope(this), startIndex, (scope, continuation) -> new GetTracksCoroutine(this).invokeSuspend(continuation));
    }

    /**
     * Launches offlineToggled in viewModelScope with the keepPosition flag and returns its Job so
     * the caller can wait on or cancel it.
     */
    public final Job reloadItems(boolean keepPosition) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> OfflineToggleContinuationKt.offlineToggled(this, keepPosition, continuation));
    }

    /**
     * Records the first visible row, and when the interactor's isNext(position, last) returns
     * true, shows the refresh indicator and loads again from index 0.
     */
    public final void updatePosition(int first, int last) {
        this.position = first;
        PlaylistSyncHelper current = this.interactor;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }

        if (current.isNext(this.position, last)) {
            this.refreshing.setValue(Boolean.valueOf(true));
            loadItems(0L);
        }

    }

    /**
     * A null host does nothing and returns null. Otherwise it returns Unit even when the chooser
     * could not start.
     */
    public final Unit sharePlaylist(FragmentActivity host) {
        Unit result = null;
        if (host != null) {
            Application application = this.getApplication();
            Object[] args = new Object[2];
            // The share text fills R.string.playlist_share with the session login and the
            // interactor's user name, and the link appended after a newline is built from the
            // login and the user id.
            args[0] = SessionManager.INSTANCE.getLogin();
            PlaylistSyncHelper current = this.interactor;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interactor");
                throw null;
            }

            args[1] = current.getCurrentUserName();
            String message = application.getString(R.string.playlist_share, args);
            PlaylistSyncHelper currentForLink = this.interactor;
            if (currentForLink == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interactor");
                throw null;
            }

            String playlistId = currentForLink.getCurrentUserId();
            String link = "https://musicshare.example/" + SessionManager.INSTANCE.getLogin() + "/playlist/" + playlistId;

            // Any failure to build or start the chooser is logged to Crashlytics and shown as a
            // short generic error toast instead of crashing.
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "MusicShare");
                intent.putExtra("android.intent.extra.TEXT", message + "\n" + link);
                host.startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {
                Crashlytics.logException(e);
                Toast.makeText(this.getApplication(), R.string.generic_error_message, Toast.LENGTH_SHORT).show();
            }

            result = Unit.INSTANCE;
        }

        return result;
    }

    /**
     * Created with the Application, which getApplication later returns for strings, toasts and the
     * interactor calls.
     */
    public PlaylistViewModel(Application application) {
        super(application);
    }
}
