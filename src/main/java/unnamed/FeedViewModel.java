/*
 * Backs the track feed screen. initialize takes a FeedSkipRepository from the shared
 * ServiceRegistry, restores the scroll position and starts the first load, after which the UI
 * reads the LiveData fields. Loads run as coroutines in the view model scope, and
 * updateVisiblePosition triggers paging. The interactor field stays null until initialize runs, so
 * fetchByName, updateVisiblePosition and getInteractor throw before then. stopListening clears the
 * DownloadController and MixPlayer listeners that startListening sets.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

public final class FeedViewModel extends BaseTrackViewModel {

    /**
     * Index written by updateVisiblePosition, saved under "lastVisibleItemPos" in onSaveState and
     * read back in initialize; it defaults to 0.
     */
    public int lastVisibleItemPos;
    public final MutableLiveData<Pair<List<Track>, Integer>> feedLiveData;
    public final MutableLiveData<String> toolbarTitle;
    public final MutableLiveData<String> searchQuery;
    public final MutableLiveData<Boolean> emptyStateLiveData;
    public final MutableLiveData<Boolean> hasFiltersLiveData;
    /**
     * Null until initialize assigns the registry's FeedSkipRepository; each access checks this and
     * throws UninitializedPropertyAccessException.
     */
    public FeedSkipRepository interactor;
    /**
     * Built in the constructor with this model and handed to DownloadController only by
     * startListening.
     */
    public FeedDownloadListener settingsHolder;

    public final MutableLiveData<Pair<List<Track>, Integer>> getFeedLiveData() {
        return this.feedLiveData;
    }

    public final void fetchByName(String query) {
        FeedSkipRepository interactor = this.interactor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }
        interactor.playTrackFromList(query, this.getApplication());
    }

    public final MutableLiveData<String> getToolbarTitle() {
        return this.toolbarTitle;
    }

    public final MutableLiveData<String> getSearchQuery() {
        return this.searchQuery;
    }

    public final MutableLiveData<Boolean> getEmptyStateLiveData() {
        return this.emptyStateLiveData;
    }

    public final MutableLiveData<Boolean> getHasFiltersLiveData() {
        return this.hasFiltersLiveData;
    }

    public final Job refreshFeed() {
        // Launched in the view model scope, so the load is tied to this model's lifetime; the
        // returned Job lets callers cancel or wait on it.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FeedInitialDataSuspendLambdaKt.getInitialData(this, continuation));
    }

    public final Job loadMore() {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FeedTracksSuspendLambdaKt.getTracks(this, continuation));
    }

    public final Job debounceSearch() {
        // The block passed to launchJob, with the value 300, toggles the skip-listened-tracks
        // setting through a helper.
        return this.launchJob(ViewModelKt.getViewModelScope(this), 300L, (scope, continuation) -> {
            ToggleSkipFeedCoroutineKt.toggleSkipListenedTracks(this);
            return Unit.INSTANCE;
        });
    }

    public final void initialize(Bundle savedInstanceState) {
        // The registry is created lazily and shared through ServiceLocator.graph, so any screen
        // that runs first builds it.
        if (ServiceLocator.graph == null) {
            ServiceLocator.graph = new ServiceRegistry();
        }
        ServiceRegistry registry = ServiceLocator.graph;
        if (registry == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Repository setup runs only when the registry has no FeedSkipRepository, so later calls
        // reuse it and leave SessionManager's repository alone.
        if (registry.feedSkipRepository == null) {
            FeedRepository feedRepository = registry.createFeedRepository(false);
            if (SessionManager.INSTANCE.getRepository() == null) {
                SessionManager.INSTANCE.setRepository(feedRepository);
            } else {
                PagedPlaylistRepository playlistRepository = SessionManager.INSTANCE.getRepository();
                if (playlistRepository == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // A session repository with a different playlist key is replaced by a clone of the
                // feed repository; a matching key is replaced by the feed repository itself.
                if (!Intrinsics.areEqual(playlistRepository.getPlaylistKey(), feedRepository.getRepositoryName())) {
                    SessionManager.INSTANCE.setRepository(PagedPlaylistRepository.clone$default(feedRepository, false, 1, null));
                } else {
                    SessionManager.INSTANCE.setRepository(feedRepository);
                }
            }
            registry.feedSkipRepository = new FeedSkipRepository(registry.createFeedSettingsRepository(), SessionManager.INSTANCE.getResourceManager());
        }
        // These references are dropped on every initialize, even when the feed repository already
        // existed, so other components held by the registry do not survive entering the feed.
        registry.playlistInteractor = null;
        registry.playlistSyncHelper = null;
        registry.commentsRepository = null;
        registry.accountComponent = null;
        registry.playbackComponent = null;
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
        FeedSkipRepository skipRepository = registry.feedSkipRepository;
        if (skipRepository == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.interactor = skipRepository;
        // A null bundle means a fresh screen, which records the feed as the current screen in
        // preferences; a restored screen only recovers its scroll index.
        if (savedInstanceState == null) {
            PrefsUtil.putString(SessionManager.INSTANCE.getPrefManager().preferences, "CURRENT_SCREEN_NAME_2.6.1", "FEED_DRAWER_KEY");
        } else {
            this.lastVisibleItemPos = savedInstanceState.getInt("lastVisibleItemPos");
        }
        // The first load starts before the filter flag is posted; both values come from the
        // interactor assigned just above.
        this.refreshFeed();
        FeedSkipRepository interactor = this.interactor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }
        this.hasFiltersLiveData.postValue(Boolean.valueOf(interactor.isSkipListenedEnabled()));
    }

    /**
     * index becomes the stored position; when the interactor reports, from lastVisiblePosition and
     * that index, that the next page is due, emptyStateLiveData gets true and another page is
     * loaded.
     */
    public final void updateVisiblePosition(int index, int lastVisiblePosition) {
        this.lastVisibleItemPos = index;
        FeedSkipRepository interactor = this.interactor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }
        if (interactor.isNextIndex(lastVisiblePosition, this.lastVisibleItemPos)) {
            this.emptyStateLiveData.postValue(Boolean.valueOf(true));
            this.loadMore();
        }
    }

    public final void clearSearch() {
        // The empty query and loading flag are posted before the feed reloads, so observers see
        // the reset first.
        this.searchQuery.postValue("");
        this.getLoadingEvents().postValue(Boolean.valueOf(true));
        this.refreshFeed();
    }

    public final void openFeedSettings() {
        // Listeners are removed before navigating so download and player callbacks stop reaching
        // this model while settings are open.
        this.stopListening();
        AppConfig.addScreen("FEED_SETTINGS_KEY");
        this.getNavigation().postValue(new MainNavigationParams("FEED_SETTINGS_KEY", false, false, 0, 0, null, 60));
    }

    public final void startListening() {
        DownloadController.INSTANCE.setCallback(this.settingsHolder);
        MixPlayer.INSTANCE.setPlaylistListener(this.getRouter());
    }

    public final void stopListening() {
        DownloadController.INSTANCE.clearCallback();
        MixPlayer.INSTANCE.clearPlaylistListener();
    }

    @Override
    public void onSaveState(Bundle outState) {
        outState.putInt("lastVisibleItemPos", this.lastVisibleItemPos);
    }

    public FeedViewModel(Application application) {
        super(application);
        this.feedLiveData = new MutableLiveData<>();
        this.toolbarTitle = new MutableLiveData<>();
        this.searchQuery = new MutableLiveData<>();
        this.emptyStateLiveData = new MutableLiveData<>();
        this.hasFiltersLiveData = new MutableLiveData<>();
        this.settingsHolder = new FeedDownloadListener(this);
    }

    /**
     * Static accessor for code outside the class; it throws like the instance accessors if
     * initialize has not run.
     */
    public static final FeedSkipRepository getInteractor(FeedViewModel viewModel) {
        FeedSkipRepository interactor = viewModel.interactor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }
        return interactor;
    }

    public static final Job launchLoadMore(FeedViewModel viewModel) {
        return viewModel.loadMore();
    }
}
