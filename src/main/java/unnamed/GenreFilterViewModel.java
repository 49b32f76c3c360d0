/*
 * Backs a genre track list screen with LiveData fields for items, sub-genres, titles and loading,
 * error, empty and filter state. initialize takes the GenreSelectionInteractor from the
 * ServiceLocator registry, building it once if absent, and must run before any method that reads
 * interactor. It then publishes the sub-genres and queues the selected one. Work is delayed on two
 * Timers: debounceTimer for sub-genre selection and scheduleTimer for the four schedule methods.
 * Each schedule call replaces the pending task. Coroutines in viewModelScope do loading and skip
 * toggling, and onCleared cancels both timers.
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
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

import mix.mixupload.presentation.main.genre.SubGenreItem;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.Pair;
import kotlin.Unit;

public final class GenreFilterViewModel extends TrackViewModel3 {
    /**
     * Set only by initialize; every reader throws UninitializedPropertyAccessException while it is
     * still null.
     */
    public GenreSelectionInteractor interactor;
    /**
     * Pairs the loaded tracks with an Integer published alongside them.
     */
    public final MutableLiveData<Pair<List<Track>, Integer>> itemsResult = new MutableLiveData<>();
    public final MutableLiveData<List<SubGenreItem>> subGenres = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> subtitle = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> retryVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emptyVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> filterApplied = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dateFilterEnabled = new MutableLiveData<>();
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    /**
     * Whether a date can be chosen for the list shown.
     */
    public final MutableLiveData<Boolean> canClickDate = new MutableLiveData<>();
    /**
     * Replaced by a new Timer on each selectSubGenre call, because a cancelled Timer cannot take
     * new tasks.
     */
    public Timer debounceTimer = new Timer();
    /**
     * Shared by clearScheduleUpdate, scheduleUpdate, scheduleDateUpdate and scheduleSearchUpdate,
     * so a call to any one cancels whatever another left pending.
     */
    public Timer scheduleTimer = new Timer();
    /**
     * Gates showDatePicker; saved and restored under the key "canClickDateView".
     */
    public boolean canClickDateView;
    /**
     * Last visible list position reported by updateFilter; saved and restored under
     * "lastVisibleItemPos".
     */
    public int lastVisiblePos;
    public ResultObserver listener = new ResultObserver(this);

    public GenreFilterViewModel(Application application) {
        super(application);
    }

    public final Job toggleSkipTracks() {
        // Runs the skip-listened toggle through launchJob in viewModelScope, passing 300L, and
        // returns the Job so callers can cancel it.
        Job job = launchJob(ViewModelKt.getViewModelScope(this), 300L, (scope, continuation) -> {
            ToggleSkipTracksCoroutineKt.toggleSkipListenedTracks(this);
            return Unit.INSTANCE;
        });
        return job;
    }

    public final MutableLiveData<String> getSearchQuery() {
        return this.searchQuery;
    }

    /**
     * Static accessor for helper classes; it fails the same way as direct reads when initialize
     * has not run.
     */
    public static final GenreSelectionInteractor getInteractor(GenreFilterViewModel viewModel) {
        GenreSelectionInteractor currentInteractor = viewModel.interactor;
        if (currentInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }

        return currentInteractor;
    }

    public final void search(final String query) {
        final GenreSelectionInteractor currentInteractor = this.interactor;
        if (currentInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }

        // Forwards the query with the Application context to the interactor.
        currentInteractor.playTrackFromList(query, getApplication());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancelling both timers stops any queued selection or schedule task from running after
        // the view model is gone.
        this.debounceTimer.cancel();
        this.scheduleTimer.cancel();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // bundle must be non-null here. Missing keys fall back to false and 0.
        this.canClickDateView = bundle.getBoolean("canClickDateView", false);
        this.lastVisiblePos = bundle.getInt("lastVisibleItemPos");
    }

    public final void startObserving() {
        // Registers this view model's listener and router as global callbacks; stopObserving
        // clears them again, so the two calls should be paired.
        DownloadController.INSTANCE.setCallback(this.listener);
        MixPlayer.instance.setPlaylistListener(this.getRouter());
    }

    public final void stopObserving() {
        DownloadController.INSTANCE.clearCallback();
        MixPlayer.instance.clearPlaylistListener();
    }

    @Override
    public void onSaveState(Bundle bundle) {
        // Uses the same keys onCreate reads, so a restore reproduces both values.
        bundle.putBoolean("canClickDateView", this.canClickDateView);
        bundle.putInt("lastVisibleItemPos", this.lastVisiblePos);
    }

    public final void initialize(Bundle bundle) {
        // Creates the shared registry on first use; the null check after it only satisfies the
        // Kotlin null contract.
        if (ServiceLocator.graph == null) {
            ServiceLocator.graph = new ServiceRegistry();
        }
        ServiceRegistry registry = ServiceLocator.graph;
        if (registry == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The interactor is built only once per registry. The session repository is set when none
        // exists. When one exists with a different playlist key, it is replaced by a clone of the
        // new model. A matching key keeps the existing repository.
        if (registry.cacheService == null) {
            final GenrePagedViewModel model = registry.createGenreRepository(false);
            if (SessionManager.INSTANCE.getRepository() == null) {
                SessionManager.INSTANCE.update(model);
            } else {
                final PagedPlaylistRepository repository = SessionManager.INSTANCE.getRepository();
                if (repository == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                if (!Intrinsics.areEqual(repository.getPlaylistKey(), model.getPlaylistKey())) {
                    SessionManager.INSTANCE.update(PagedPlaylistRepository.clone$default(model, false, 1, null));
                }
            }

            registry.cacheService = new GenreSelectionInteractor(SessionManager.INSTANCE.getResourceManager());
        }

        // These registry references are cleared on every initialize, while cacheService is kept,
        // so later calls reuse the same interactor.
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
        registry.contentInteractor = null;
        registry.searchInteractor = null;
        registry.profileInteractor = null;
        registry.releaseUploadTask();
        GenreSelectionInteractor graph = registry.cacheService;
        if (graph == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        this.interactor = graph;
        // Only on first creation, not after restore, is GENRE_KEY written as the current screen
        // preference.
        if (bundle == null) {
            PrefsUtil.putString(SessionManager.INSTANCE.getPrefManager().preferences, "CURRENT_SCREEN_NAME_2.6.1", "GENRE_KEY");
        }

        GenreSelectionInteractor currentInteractor = this.interactor;
        if (currentInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }

        // Publishes the full sub-genre list, then scans for the first item marked selected.
        Iterable subGenreList = currentInteractor.getSubGenres();
        ((MutableLiveData) getSubGenres()).setValue(subGenreList);
        Iterator iterator = subGenreList.iterator();

        Object selected;
        while (true) {
            if (!iterator.hasNext()) {
                selected = null;
                break;
            }

            Object next = iterator.next();
            SubGenreItem subGenreItem = (SubGenreItem) next;
            if (subGenreItem.getSelected()) {
                selected = next;
                break;
            }
        }

        SubGenreItem item = (SubGenreItem) selected;
        // At least one sub-genre must be selected; otherwise this throws a NullPointerException.
        if (item == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Queues the selected item through the 300 ms debounce rather than acting at once.
        this.selectSubGenre(item);
        MutableLiveData<Boolean> dateFilter = this.dateFilterEnabled;
        currentInteractor = this.interactor;
        if (currentInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }

        // The date filter flag mirrors the interactor's skip-listened setting.
        dateFilter.setValue(currentInteractor.isSkipListened());
        MutableLiveData<String> query = this.searchQuery;
        currentInteractor = this.interactor;
        if (currentInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }

        // searchQuery receives the selected genre id, not free text.
        query.setValue(currentInteractor.getSelectedGenreId());
    }

    /**
     * Each schedule method cancels scheduleTimer and then makes a new one, since a cancelled Timer
     * throws IllegalStateException on schedule. delayed picks a 300 ms wait over 0. Two calls
     * within 300 ms leave only the second task to run.
     */
    public final void clearScheduleUpdate(final boolean flag, boolean delayed) {
        this.scheduleTimer.cancel();
        this.scheduleTimer = new Timer();
        this.scheduleTimer.schedule(new ClearUpdateTask(this, flag), delayed ? 300L : 0L);
    }

    public final void scheduleUpdate(final boolean isReady, boolean delayed) {
        this.scheduleTimer.cancel();
        this.scheduleTimer = new Timer();
        this.scheduleTimer.schedule(new DelayedResetTask(this, isReady), delayed ? 300L : 0L);
    }

    /**
     * Returns null when context is null and Unit otherwise, even when canClickDateView is false
     * and no dialog appears.
     */
    public final Unit showDatePicker(Context context) {
        Unit result;
        if (context != null) {

                if (this.canClickDateView) {
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker
                    // opens on today's date.
                    DatePickerDialog dialog = new DatePickerDialog(context, new DateSetListener(this), Calendar.getInstance().get(1), Calendar.getInstance().get(2), Calendar.getInstance().get(5));
                    dialog.show();
                }

                result = Unit.INSTANCE;

        } else {
            result = null;
        }

        return result;
    }

    /**
     * Returns null without a context. Otherwise it shows a single-choice list of country names,
     * loading them first through ensureCountries.
     */
    public final AlertDialog showSubGenreDialog(Context context) {
        AlertDialog dialog;
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.select_dialog_singlechoice);
            GenreSelectionInteractor currentInteractor = this.interactor;
            if (currentInteractor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interactor");
                throw null;
            }

            currentInteractor.ensureCountries();
            Iterable countries = currentInteractor.getCountries();
            // Presizes to the collection's size, or 10 when countries is not a Collection.
            Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(countries, 10));
            Iterator iterator = countries.iterator();

            while (iterator.hasNext()) {
                Pair pair = (Pair) iterator.next();
                // Each country is a Pair; only its second element, the display name, reaches the
                // adapter, in iteration order.
                String name = (String) pair.getSecond();
                names.add(name);
            }

            adapter.addAll(names);
            builder.setAdapter(adapter, new GenreDialogClickListener(this));
            dialog = builder.show();
        } else {
            dialog = null;
        }

        return dialog;
    }

    public final MutableLiveData<List<SubGenreItem>> getSubGenres() {
        return this.subGenres;
    }

    public final MutableLiveData<String> getTitle() {
        return this.title;
    }

    public final MutableLiveData<String> getSubtitle() {
        return this.subtitle;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<Boolean> getRetryVisible() {
        return this.retryVisible;
    }

    public final MutableLiveData<Boolean> getErrorVisible() {
        return this.errorVisible;
    }

    public final MutableLiveData<Boolean> getEmptyVisible() {
        return this.emptyVisible;
    }

    public final MutableLiveData<Boolean> getFilterApplied() {
        return this.filterApplied;
    }

    public final MutableLiveData<Boolean> getCanClickDate() {
        return this.canClickDate;
    }

    public final MutableLiveData<Boolean> getDateFilterEnabled() {
        return this.dateFilterEnabled;
    }

    public final void scheduleDateUpdate(final boolean flag, boolean delayed) {
        this.scheduleTimer.cancel();
        this.scheduleTimer = new Timer();
        // Same cancel-and-replace pattern as the other schedule methods, sharing scheduleTimer
        // with them.
        this.scheduleTimer.schedule(new DateUpdateTask(this, flag), delayed ? 300L : 0L);
    }

    public final String getGenreName() {
        GenreSelectionInteractor currentInteractor = this.interactor;
        if (currentInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }

        return currentInteractor.getGenreTitle();
    }

    /**
     * Debounce: each call cancels the pending start task, so only the last item chosen within 300
     * ms starts playback.
     */
    public final void selectSubGenre(final SubGenreItem item) {
        this.debounceTimer.cancel();
        this.debounceTimer = new Timer();
        this.debounceTimer.schedule(new PlaylistStartTask(this, item), 300L);
    }

    public final void updateFilter(int position, int lastVisible) {
        // Stored before the interactor check, so the position is saved even when no page load
        // follows.
        this.lastVisiblePos = lastVisible;
        GenreSelectionInteractor currentInteractor = this.interactor;
        if (currentInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }

        // The interactor decides from the position and last visible index whether the next page is
        // due; only then are filterApplied set and loading started.
        if (currentInteractor.isNextPage(position, lastVisible)) {
            this.filterApplied.setValue(true);
            this.loadGenres();
        }
    }

    public final void scheduleSearchUpdate(final boolean flag, boolean delayed) {
        this.scheduleTimer.cancel();
        this.scheduleTimer = new Timer();
        this.scheduleTimer.schedule(new SearchUpdateTask(this, flag), delayed ? 300L : 0L);
    }

    public final MutableLiveData<Pair<List<Track>, Integer>> getItemsResult() {
        return this.itemsResult;
    }

    public final void loadGenres() {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GenreTracksCoroutineKt.GenreTracksCoroutine(scope, this, continuation));
    }
}
