/*
 * Drives a top-100 track list screen. initialize takes the shared CountryList interactor from the
 * ServiceLocator registry, seeds hasMore, the dates and isFiltered from it, and schedules the
 * first load. Loads run as coroutine jobs in the view-model scope through scheduleLoad. Filter,
 * page and picker actions change the interactor and then schedule another load. Each method that
 * reads interactor throws an uninitialized-property error while it is null, so initialize must run
 * first. startListening and stopListening attach and detach the scroll listener and the router on
 * the download and player singletons.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.Pair;
import kotlin.Unit;

public final class SearchViewModel3 extends TrackViewModel3 {
    /**
     * Set only by initialize and null until then.
     */
    public CountryList interactor;
    /**
     * Restored from the saved bundle in initialize and saved in onSaveState; reset to 0 when
     * filters are cleared or loading finishes.
     */
    public int lastVisiblePosition;
    public final MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();
    public final MutableLiveData<String> endDate = new MutableLiveData<>();
    public final MutableLiveData<String> startDate = new MutableLiveData<>();
    public final MutableLiveData<String> filter = new MutableLiveData<>();
    public final MutableLiveData<String> keyword = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isFiltered = new MutableLiveData<>();
    public final MutableLiveData<Pair<List<Track>, Integer>> results = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    /**
     * The id of each track whose download ends.
     */
    public final MutableLiveData<String> suggestions = new MutableLiveData<>();
    /**
     * Built with this view model; startListening registers it with DownloadController.
     */
    public ResultsScrollListener scrollListener = new ResultsScrollListener(this);

    public SearchViewModel3(Application application) {
        super(application);
        JobKt.Job((Job) null);
    }

    /**
     * Static accessor for code outside the class, with the same uninitialized check.
     */
    public static final CountryList getInteractor(SearchViewModel3 viewModel) {
        CountryList interactor = viewModel.interactor;
        if (interactor == null) {
            Intrinsics.throwUninitializedProperty("interactor");
            throw null;
        }
        return interactor;
    }

    @Override
    public void onSaveState(Bundle bundle) {
        // Uses the same key that initialize reads back on restore.
        bundle.putInt("lastVisibleItemPos", this.lastVisiblePosition);
    }

    public final void initialize(Bundle bundle) {
        // Creates the process-wide registry the first time it is needed.
        if (ServiceLocator.graph == null) {
            ServiceLocator.graph = new ServiceRegistry();
        }
        ServiceRegistry registry = ServiceLocator.graph;
        if (registry == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The top-100 interactor is built once and then reused. Before it is built, the session
        // repository is set if absent, or replaced if its key differs from the top-100 one.
        if (registry.hostingService == null) {
            Top100Repository accountInfo = registry.createTop100Repository(false);
            if (SessionManager.INSTANCE.getRepository() == null) {
                SessionManager.INSTANCE.setRepository(accountInfo);
            } else {
                PagedPlaylistRepository account = SessionManager.INSTANCE.getRepository();
                if (account == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Keys are compared with null-safe equality; a differing key installs a copy of
                // the top-100 repository.
                if (!Intrinsics.areEqual(account.getPlaylistKey(), accountInfo.getPlaylistKey())) {
                    SessionManager.INSTANCE.setRepository(PagedPlaylistRepository.clone$default(accountInfo, false, 1, null));
                }
            }
            registry.hostingService = new CountryList(SessionManager.INSTANCE.getResourceManager());
        }
        // Each initialize clears the registry's other cached components, while the top-100
        // interactor in hostingService is kept.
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
        registry.downloadSettings = null;
        registry.genderRepository = null;
        registry.cacheService = null;
        registry.contentInteractor = null;
        registry.searchInteractor = null;
        registry.profileInteractor = null;
        registry.releaseUploadTask();
        CountryList top100Interactor = registry.hostingService;
        if (top100Interactor == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.interactor = top100Interactor;

        // A fresh start records the current screen name in preferences; a restore instead brings
        // back the scroll position.
        if (bundle == null) {
            PrefsUtil.putString(SessionManager.INSTANCE.getPrefManager().preferences, "CURRENT_SCREEN_NAME_2.6.1", "TOP_100_DRAWER_KEY");
        } else {
            this.lastVisiblePosition = bundle.getInt("lastVisibleItemPos");
        }
        MutableLiveData<Boolean> mutableLiveData = this.hasMore;
        CountryList boxLoose = this.interactor;
        if (boxLoose == null) {
            Intrinsics.throwUninitializedProperty("interactor");
            throw null;
        }
        // setValue must run on the main thread, so initialize has to be called there.
        mutableLiveData.setValue(boxLoose.hasMore());

        MutableLiveData<String> mutableLiveData2 = this.startDate;
        CountryList boxLoose2 = this.interactor;
        if (boxLoose2 == null) {
            Intrinsics.throwUninitializedProperty("interactor");
            throw null;
        }
        mutableLiveData2.setValue(boxLoose2.startDate());

        MutableLiveData<String> mutableLiveData3 = this.endDate;
        CountryList boxLoose3 = this.interactor;
        if (boxLoose3 == null) {
            Intrinsics.throwUninitializedProperty("interactor");
            throw null;
        }
        mutableLiveData3.setValue(boxLoose3.endDate());

        MutableLiveData<Boolean> mutableLiveData4 = this.isFiltered;
        CountryList boxLoose4 = this.interactor;
        if (boxLoose4 == null) {
            Intrinsics.throwUninitializedProperty("interactor");
            throw null;
        }
        mutableLiveData4.setValue(boxLoose4.isFiltered());

        // The first load runs with no delay.
        scheduleLoad(0L);
    }

    public final void startListening() {
        // Pairs with stopListening, which clears both hooks again.
        DownloadController.INSTANCE.setCallback(this.scrollListener);
        MixPlayer instance = MixPlayer.INSTANCE;
        instance.setPlaylistListener(this.getRouter());
    }

    public final void stopListening() {
        DownloadController.INSTANCE.clearCallback();
        MixPlayer.INSTANCE.clearPlaylistListener();
    }

    /**
     * Static setter for callers outside the class.
     */
    public static final void setLastVisiblePosition(SearchViewModel3 viewModel, int position) {
        viewModel.lastVisiblePosition = position;
    }

    /**
     * Plays the track with this id from the list.
     */
    public final void search(String trackId) {
        CountryList interactor = this.interactor;
        if (interactor == null) {
            Intrinsics.throwUninitializedProperty("interactor");
            throw null;
        }
        interactor.playTrackFromList(trackId, this.getApplication());
    }

    public final void applySelection(String value) {
        CountryList interactor = this.interactor;
        if (interactor == null) {
            Intrinsics.throwUninitializedProperty("interactor");
            throw null;
        }
        interactor.applySelection(value);
    }

    // bit 0 of mask selects the default delay
    public static void scheduleLoadDefault(SearchViewModel3 viewModel, long delayMs, int mask) {
        // For example, mask 1 forces 0 ms, while mask 0 keeps delayMs.
        viewModel.scheduleLoad((mask & 1) != 0 ? 0L : delayMs);
    }

    public final void scheduleLoad(long delayMs) {
        // Passes the delay and the top-100 load coroutine to launchJob in the view-model scope, so
        // the job is cancelled when the view model is cleared.
        launchJob(ViewModelKt.getViewModelScope(this), delayMs, (scope, continuation) -> Top100TracksCoroutineKt.Top100TracksCoroutine(scope, this, continuation));
    }

    public final void clearFilter(boolean hasPremium) {
        // Runs only when hasPremium is false. It resets the position, marks more results
        // available, clears the interactor's filters, shows loading and reloads after 300 ms.
        if (!hasPremium) {
            this.lastVisiblePosition = 0;
            this.hasMore.postValue(true);
            CountryList boxLoose = this.interactor;
            if (boxLoose == null) {
                Intrinsics.throwUninitializedProperty("interactor");
                throw null;
            }
            boxLoose.clearFilters();
            // Uses setValue, unlike hasMore, so this method must run on the main thread.
            this.getLoadingEvents().setValue(true);
            scheduleLoad(300L);
        }
    }

    /**
     * Returns null for a null context. Otherwise it loads the countries and shows a single-choice
     * list of each pair's second value, with picks handled by CountryPickerClickListener.
     */
    public final AlertDialog showChoiceDialog(Context ctx) {
        if (ctx != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(ctx, android.R.layout.select_dialog_singlechoice);
            CountryList interactor = this.interactor;
            if (interactor == null) {
                Intrinsics.throwUninitializedProperty("interactor");
                throw null;
            }
            interactor.loadCountries();
            Iterable items = interactor.getCountries();

            // Sized from the items' count when they are a collection, otherwise 10, as
            // collectionSizeOrDefault does.
            Collection<String> itemsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (Pair pair : (Iterable<Pair>) items) {
                itemsList.add((String) pair.getSecond());
            }
            adapter.addAll(itemsList);

            builder.setAdapter(adapter, new CountryPickerClickListener(this));
            return builder.show();
        }
        return null;
    }

    public final Unit showDatePicker(Context context) {
        if (context != null) {
            // The picker opens on today's year, month and day from the default calendar;
            // DatePickerListener receives the pick.
            new DatePickerDialog(context, new DatePickerListener(this), Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE)).show();
            return Unit.INSTANCE;
        }
        return null;
    }

    public final void finishLoading(boolean z) {
        // Runs only when z is false. It resets like clearFilter, but marks no more results and
        // calls finishLoading on the interactor before reloading after 300 ms.
        if (!z) {
            this.lastVisiblePosition = 0;
            this.hasMore.postValue(false);
            CountryList boxLoose = this.interactor;
            if (boxLoose != null) {
                boxLoose.finishLoading();
                this.getLoadingEvents().setValue(true);
                scheduleLoad(300L);
            } else {
                Intrinsics.throwUninitializedProperty("interactor");
                throw null;
            }
        }
    }

    public final void selectPage(int i, int i2) {
        // i2 is kept as the visible position; progress is shown and a load starts at once only
        // when the interactor accepts the page change.
        this.lastVisiblePosition = i2;
        CountryList countryList = this.interactor;
        if (countryList != null) {
            if (countryList.selectPage(i, i2)) {
                this.progressVisible.postValue(true);
                scheduleLoad(0L);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedProperty("interactor");
        throw null;
    }

    public final void resetSearch() {
        // Empties the filter text and reloads immediately.
        this.filter.setValue("");
        this.getLoadingEvents().setValue(true);
        scheduleLoad(0L);
    }

    public final Job debounceSearch() {
        // Runs toggleSkipListenedTracks after a 300 ms delay in the view-model scope; the returned
        // Job lets the caller cancel it before it fires.
        return launchJob(ViewModelKt.getViewModelScope(this), 300L, (scope, continuation) -> {
            ToggleSkipTop100CoroutineKt.toggleSkipListenedTracks(this);
            return Unit.INSTANCE;
        });
    }

    /**
     * These getters expose the LiveData fields for the view to observe.
     */
    public final MutableLiveData<Boolean> getProgressVisible() {
        return progressVisible;
    }

    public final MutableLiveData<String> getEndDate() {
        return endDate;
    }

    public final MutableLiveData<String> getStartDate() {
        return startDate;
    }

    public final MutableLiveData<String> getFilter() {
        return filter;
    }

    public final MutableLiveData<String> getKeyword() {
        return keyword;
    }

    public final MutableLiveData<Boolean> getIsFiltered() {
        return isFiltered;
    }

    public final MutableLiveData<Pair<List<Track>, Integer>> getResults() {
        return results;
    }

    public final MutableLiveData<Boolean> getHasMore() {
        return hasMore;
    }
}
