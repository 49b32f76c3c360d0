/*
 * Backs the search results screen: initialize installs a fresh search interactor and repository in
 * the shared registry, restores the saved scroll position and starts loadResults, and
 * updatePosition starts further loads as the list scrolls. Unlike PlaylistViewModel it writes
 * navigation and refreshing with postValue and saves the position in onSaveState. Methods that
 * read the interactor throw until initialize has run.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModel extends TrackViewModel3 {
    public final MutableLiveData<Pair<List<Track>, Integer>> items = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    /**
     * The id of each track whose download ends, so the list redraws its row.
     */
    public final MutableLiveData<String> log = new MutableLiveData<>();
    /**
     * Assigned only in initialize, and replaced with a new SearchInteractor on every call.
     */
    public SearchInteractor interactor;
    /**
     * First visible row; written by updatePosition, saved by onSaveState and restored by
     * initialize under the lastVisibleItemPos key.
     */
    public int position;
    public LogForwarder listener = new LogForwarder(this);

    public final MutableLiveData<String> getTitle() {
        return this.title;
    }

    public final MutableLiveData<Boolean> getRefreshing() {
        return this.refreshing;
    }

    public final MutableLiveData<Boolean> getEmpty() {
        return this.empty;
    }

    public final MutableLiveData<String> getLog() {
        return this.log;
    }

    public final MutableLiveData<Pair<List<Track>, Integer>> getItems() {
        return this.items;
    }

    public final void updatePosition(int first, int last) {
        this.position = first;
        SearchInteractor current = this.interactor;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }

        // When isNext returns true the refresh indicator is posted, which may be done off the main
        // thread, and another loadResults job starts.
        if (current.isNext(last, this.position)) {
            this.refreshing.postValue(Boolean.valueOf(true));
            this.loadResults();
        }

    }

    @Override
    public void onSaveState(Bundle outState) {
        // The key must match the one initialize reads, or the position comes back as getInt's
        // default of 0.
        outState.putInt("lastVisibleItemPos", position);
    }

    public final void initialize(Bundle savedInstanceState) {
        if (ServiceLocator.graph == null) {
            ServiceLocator.graph = new ServiceRegistry();
        }

        ServiceRegistry registry = ServiceLocator.graph;
        if (registry == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Unlike the playlist screen, a new repository is built on every initialize.
        SearchResultsRepository repository = registry.createSearchResultsRepository(false);
        if (SessionManager.INSTANCE.getRepository() == null) {
            SessionManager.INSTANCE.setRepository(repository);
        } else {
            PagedPlaylistRepository currentRepository = SessionManager.INSTANCE.getRepository();
            if (currentRepository == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // When the session's repository has a different playlist key, a clone of the new
            // repository is stored; with an equal key the new repository itself replaces it.
            if (!Intrinsics.areEqual(currentRepository.getPlaylistKey(), repository.key)) {
                SessionManager.INSTANCE.setRepository(PagedPlaylistRepository.clone$default(repository, false, 1, null));
            } else {
                SessionManager.INSTANCE.setRepository(repository);
            }
        }

        // The new interactor is stored before the other components, playlistSyncHelper among them,
        // are cleared, so it survives the cleanup below.
        registry.searchInteractor = new SearchInteractor(SessionManager.INSTANCE.getResourceManager());
        registry.playlistInteractor = null;
        registry.playlistSyncHelper = null;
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
        registry.profileInteractor = null;
        registry.releaseUploadTask();
        SearchInteractor searchInteractor = registry.searchInteractor;
        if (searchInteractor == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.interactor = searchInteractor;
        // A fresh start records the search screen as current in preferences; a recreated screen
        // instead restores position from the saved bundle.
        if (savedInstanceState == null) {
            SharedPreferences prefs = SessionManager.INSTANCE.getPrefManager().preferences;
            String PREF_CURRENT_SCREEN_NAME = "CURRENT_SCREEN_NAME_2.6.1";
            String SCREEN_SEARCH_RESULTS_KEY = "SEARCH_RESULTS_KEY";

            PrefsUtil.putString(prefs, PREF_CURRENT_SCREEN_NAME, SCREEN_SEARCH_RESULTS_KEY);
        } else {
            this.position = savedInstanceState.getInt("lastVisibleItemPos");
        }

        this.loadResults();
    }

    /**
     * Runs getTracks in viewModelScope so it is cancelled with the model; the returned Job lets
     * callers wait on or cancel it.
     */
    public final Job loadResults() {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GetTracksContinuationKt.getTracks(this, continuation));
    }

    public final void openSearchDrawer() {
        // Listeners are detached before leaving the screen; the drawer is saved as the previous
        // screen and the navigation is posted, so this may be called from any thread.
        this.unregisterListeners();
        SharedPreferences prefs = SessionManager.INSTANCE.getPrefManager().preferences;
        String key = "PREVIOUS_SCREEN_NAMES_2.6.1";
        String screen = "SEARCH_DRAWER_KEY";
        prefs.edit().putString(key, screen).apply();
        this.getNavigation().postValue(new MainNavigationParams(screen, false, false, 0, 0, null, 62));
    }

    /**
     * Pair with unregisterListeners: the download callback goes to listener and the router becomes
     * the player's playlist listener.
     */
    public final void registerListeners() {
        DownloadController.INSTANCE.setCallback(this.listener);
        MixPlayer.INSTANCE.setPlaylistListener(this.getRouter());
    }

    public final void unregisterListeners() {
        DownloadController.INSTANCE.clearCallback();
        MixPlayer.INSTANCE.clearPlaylistListener();
    }

    /**
     * Forwards the query and the application to the interactor's playTrackFromList.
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

    public SearchViewModel(Application application) {
        super(application);
    }

}
