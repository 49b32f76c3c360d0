package unnamed

import java.util.ArrayList

suspend fun savePlaylists(interactor: PlaylistInteractor, playlists: ArrayList<Item>, notify: Boolean) {
    // notify is forwarded unchanged: it picks the track whose playlists are saved.
    interactor.repository.updatePlaylistSelection(playlists, notify)
}
