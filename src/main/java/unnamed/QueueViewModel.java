/*
 * View model for the queue screen. It reads the current track's index from the player's current
 * repository, starts track loading in coroutines on the view model scope for a full reload or the
 * next page, and exposes busy, title, error and track-position LiveData. registerCallback and
 * unregisterCallback install and clear this model's StringCallbackAdapter on DownloadController,
 * so they are meant to be called as a pair.
 */
package unnamed;

import android.app.Application;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;

/**
 * Data provider for queue screen.
 */
public final class QueueViewModel extends TrackViewModel3 {

    public final MutableLiveData<Pair<List<Track>, Integer>> trackPosition = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Boolean> busy = new MutableLiveData<>();
    public final MutableLiveData<String> errors = new MutableLiveData<>();

    /**
     * Adapter built around this view model; registerCallback hands it to DownloadController.
     */
    public StringCallbackAdapter callback = new StringCallbackAdapter(this);

    public QueueViewModel(Application application) {
        super(application);
    }

    public static final Integer positionOf(QueueViewModel viewModel) {
        return viewModel.getPosition();
    }

    public final void saveTitle(String title) {
        MixPlayer.instance.updateTrackStatusInPlaylist(title, getApplication());
    }

    public final MutableLiveData<Boolean> getBusy() {
        return this.busy;
    }

    public final Integer getPosition() {
        List items;
        // Returns null when there is no current repository or it has no item list; otherwise
        // indexOf gives -1 when the current track is not among the items.
        PagedPlaylistRepository repository = MixPlayer.instance.getCurrentRepository();
        if (repository != null && (items = repository.items) != null) {
            return items.indexOf(MixPlayer.instance.getCurrentTrack());
        }
        return null;
    }

    public final MutableLiveData<String> getTitle() {
        return this.title;
    }

    public final MutableLiveData<Pair<List<Track>, Integer>> getTrackPosition() {
        return this.trackPosition;
    }

    /**
     * Reloads track list in the playlist.
     */
    public final void reload() {
        loadTracks(true);
    }

    public final void registerCallback() {
        DownloadController.INSTANCE.setCallback(this.callback);
    }

    public final void unregisterCallback() {
        DownloadController.INSTANCE.clearCallback();
    }

    /**
     * Loads new track list page when the tail of the list is visible.
     *
     * @param position position of visible item.
     * @param size item count in the list.
     */
    public final void onItemVisible(int position, int size) {
        // Loads only when the reported position equals size + 1.
        if (position == size + 1) {
            PagedPlaylistRepository repository = MixPlayer.instance.getCurrentRepository();
            // For the repository with key "Top100Repository", paging stops at position 100: size
            // 98 gives position 99 and loads, size 99 gives position 100 and does not.
            if (Intrinsics.areEqual(repository != null ? repository.getPlaylistKey() : null, "Top100Repository")) {
                // busy is set before loading starts, so the screen shows progress while the next
                // page is fetched.
                if (position < 100) {
                    busy.setValue(true);
                    loadTracks(false);
                }
            } else {
                busy.setValue(true);
                loadTracks(false);
            }
        }
    }

    /**
     * Runs on viewModelScope, so the job is cancelled when the view model is cleared; reload true
     * reloads the list, false loads the next page, and the returned Job lets callers wait or
     * cancel.
     */
    public final Job loadTracks(boolean reload) {
        return BuildersKt.launch(
            ViewModelKt.getViewModelScope(this),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> new GetTracksCoroutine2(this, reload).invoke(continuation)
        );
    }
}
