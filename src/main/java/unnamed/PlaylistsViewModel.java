package unnamed;

import android.app.Application;
import android.os.Bundle;

import java.util.List;
import kotlinx.coroutines.Job;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;

public final class PlaylistsViewModel extends TrackViewModel3 {
    public PlaylistInteractor interactor;
    public final MutableLiveData<List<Playlist>> playlists = new MutableLiveData<>();
    public final MutableLiveData<Pair<String, Integer>> playlistCounts = new MutableLiveData<>();

    public DownloadStatusListener playerListener = new DownloadStatusListener(this);

    public static final PlaylistInteractor getInteractor(PlaylistsViewModel viewModel) {
        PlaylistInteractor interactor = viewModel.interactor;
        if (interactor == null) {
            Checks.throwUninitializedProperty("interactor");
            throw null;
        }
        return interactor;
    }

    public final MutableLiveData<List<Playlist>> getPlaylists() {
        return this.playlists;
    }

    public final Job searchPlaylists(String query) {
        return Extensions.launch(ViewModelScopes.get(this), null, null, new AddNewPlaylistCoroutine(this, query, null), 3, null);
    }

    public final void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Utils.putString(SessionManager.INSTANCE.getPrefManager().preferences, "CURRENT_SCREEN_NAME_2.6.1", "PLAYLISTS_DRAWER_KEY");
        }

        Extensions.launch(ViewModelScopes.get(this), null, null, new PlaylistsInitCoroutine(this, null), 3, null);
    }

    public final MutableLiveData<Pair<String, Integer>> getPlaylistCounts() {
        return this.playlistCounts;
    }

    public final void startListening() {
        DownloadController.INSTANCE.setObserver(this.playerListener);
        Extensions.launch(ViewModelScopes.get(this), null, null, new RefreshBlock(this, null), 3, null);
    }

    public final void stopListening() {
        DownloadController.INSTANCE.clearObserver();
    }

    public final Job addToPlaylist(Playlist playlist, String data) {
        return Extensions.launch(ViewModelScopes.get(this), null, null, new EditPlaylistCoroutine(this, playlist, data, null), 3, null);
    }

    public final void selectPlaylist(Playlist playlist) {
        PlaylistInteractor interactor = this.interactor;
        if (interactor == null) {
            Checks.throwUninitializedProperty("interactor");
            throw null;
        }

        if (interactor.requiresPayment(playlist.accessType)) {
            Utils.putString(SessionManager.INSTANCE.getPrefManager().preferences, "FORCE_SHOW_TAB", "");
            AppConfig.trackScreen(AppConfig.INSTANCE, "PAY_DRAWER_KEY", null, 2);
            this.getNavigation().navigate(new MainNavigationParams("PAY_DRAWER_KEY", false, false, 0, 0, null, 60));
        } else {
            PlaylistInteractor currentInteractor = this.interactor;
            if (currentInteractor == null) {
                Checks.throwUninitializedProperty("interactor");
                throw null;
            }

            currentInteractor.selection.select(playlist);
            AppConfig.trackScreen(AppConfig.INSTANCE, "PLAYLIST_SCREEN_KEY", null, 2);
            this.getNavigation().navigate(new MainNavigationParams("PLAYLIST_SCREEN_KEY", false, false, 0, 0, null, 60));
        }

    }

    public final Job deletePlaylist(Playlist playlist) {
        return Extensions.launch(ViewModelScopes.get(this), null, null, new DeletePlaylistCoroutine(this, playlist, null), 3, null);
    }

    public final void handleResult(final Result2<List<Playlist>> result2) {
        if (result2 instanceof Result2.Success) {
            this.getLoadingEvents().setValue(false);
            ((MutableLiveData) this.playlists).setValue(((Result2.Success) result2).value);
        } else {
            if (!(result2 instanceof Result2.Failure)) {
                throw new NoBranchMatchedException();
            }
            this.getLoadingEvents().setValue(false);
            Extensions.showError(this.getApplication(), ((Result2.Failure) result2).error);
        }

    }

    public PlaylistsViewModel(Application application) {
        super(application);
    }
}
