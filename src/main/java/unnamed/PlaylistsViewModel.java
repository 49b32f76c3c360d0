package unnamed;

import android.app.Application;
import android.os.Bundle;

import android.widget.Toast;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistsViewModel extends TrackViewModel3 {
    public PlaylistInteractor interactor;
    public final MutableLiveData<List<Playlist>> playlists = new MutableLiveData<>();
    public final MutableLiveData<Pair<String, Integer>> playlistCounts = new MutableLiveData<>();

    public DownloadStatusListener playerListener = new DownloadStatusListener(this);

    public static final PlaylistInteractor getInteractor(PlaylistsViewModel viewModel) {
        PlaylistInteractor interactor = viewModel.interactor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }
        return interactor;
    }

    public final MutableLiveData<List<Playlist>> getPlaylists() {
        return this.playlists;
    }

    public final Job searchPlaylists(String query) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AddNewPlaylistCoroutine(this, query).invoke(continuation));
    }

    public final void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            PrefsUtil.putString(SessionManager.INSTANCE.getPrefManager().preferences, "CURRENT_SCREEN_NAME_2.6.1", "PLAYLISTS_DRAWER_KEY");
        }

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            new PlaylistsInitCoroutine(this).run();
            return Unit.INSTANCE;
        });
    }

    public final MutableLiveData<Pair<String, Integer>> getPlaylistCounts() {
        return this.playlistCounts;
    }

    public final void startListening() {
        DownloadController.INSTANCE.setObserver(this.playerListener);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshBlock(this).invoke(continuation));
    }

    public final void stopListening() {
        DownloadController.INSTANCE.clearObserver();
    }

    public final Job addToPlaylist(Playlist playlist, String data) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EditPlaylistCoroutineKt.editPlaylistCoroutine(this, playlist, data, continuation));
    }

    public final void selectPlaylist(Playlist playlist) {
        PlaylistInteractor interactor = this.interactor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }

        if (interactor.requiresPayment(playlist.accessType)) {
            PrefsUtil.putString(SessionManager.INSTANCE.getPrefManager().preferences, "FORCE_SHOW_TAB", "");
            AppConfig.addScreen("PAY_DRAWER_KEY");
            this.getNavigation().setValue(new MainNavigationParams("PAY_DRAWER_KEY", false, false, 0, 0, null, 60));
        } else {
            PlaylistInteractor currentInteractor = this.interactor;
            if (currentInteractor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interactor");
                throw null;
            }

            currentInteractor.selection.select(playlist);
            AppConfig.addScreen("PLAYLIST_SCREEN_KEY");
            this.getNavigation().setValue(new MainNavigationParams("PLAYLIST_SCREEN_KEY", false, false, 0, 0, null, 60));
        }

    }

    public final Job deletePlaylist(Playlist playlist) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeletePlaylistCoroutineKt.deletePlaylistCoroutine(this, playlist, continuation));
    }

    public final void handleResult(final Result2<List<Playlist>> result2) {
        if (result2 instanceof Result2.Success) {
            this.getLoadingEvents().setValue(false);
            ((MutableLiveData) this.playlists).setValue(((Result2.Success<List<Playlist>>) result2).getData());
        } else {
            if (!(result2 instanceof Result2.Failure)) {
                throw new NoBranchMatchedException();
            }
            this.getLoadingEvents().setValue(false);
            Toast.makeText(this.getApplication(), ((Result2.Failure) result2).getError(), Toast.LENGTH_SHORT).show();
        }

    }

    public PlaylistsViewModel(Application application) {
        super(application);
    }
}
