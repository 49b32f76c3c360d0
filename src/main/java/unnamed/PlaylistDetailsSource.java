/*
 * Acts as a flow source that loads the details of one playlist. It delegates to the profile member
 * of ProfilePlaylistRepo with the stored playlist id.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PlaylistDetailsSource implements FlowSource<ModelPayload> {
    public PlaylistDetailsSource(ProfilePlaylistRepo repository, String playlistId) {
        this.repository = repository;
        this.playlistId = playlistId;
    }

    @Override
    public Object fetchData(Continuation<? super ModelPayload> continuation) {
        // The continuation is passed on, so the returned Object is either the details or Kotlin's
        // suspension marker.
        return this.repository.profile.fetchDetails(this.playlistId, continuation);
    }
    
    public final String playlistId;
    public final ProfilePlaylistRepo repository;
}
