package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Changes the friend status with the user on show, then reads the profile again.
 */
public final class PlaylistFetch implements FlowSource<ModelPayload> {
    public final ProfilePlaylistRepo repository;
    public final String playlistUrl;

    public PlaylistFetch(ProfilePlaylistRepo repository, String playlistUrl) {
        this.repository = repository;
        this.playlistUrl = playlistUrl;
    }

    @Override
    public Object fetchData(Continuation<? super ModelPayload> continuation) {
        return this.repository.profile.fetchTrack(this.playlistUrl, continuation);
    }
}
