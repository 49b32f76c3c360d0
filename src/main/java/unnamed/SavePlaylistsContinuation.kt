package unnamed

import java.util.ArrayList

suspend fun savePlaylists(interactor: PlaylistInteractor, playlists: ArrayList<Playlist>, notify: Boolean) {
    // notify is forwarded unchanged to the repository's save.
    interactor.repository.savePlaylists(playlists, notify)
}
