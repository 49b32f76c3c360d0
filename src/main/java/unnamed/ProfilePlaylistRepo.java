/*
 * Repository for profile playlists. Each fetch builds a task object that holds this repository,
 * plus a URL where one is given, and passes it with the caller's continuation to runSafely from
 * BaseRepository, which yields a Result2 around a ModelPayload. It also stores the last chosen
 * playlist URL in the session's preferences and resets the session's paged playlist repository
 * under a label starting with "profile ".
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilePlaylistRepo extends BaseRepository {

    public final RemotePlaylistSource profile;

    public final void logProfileEvent(String event) {
        PagedPlaylistRepository playlist = SessionManager.INSTANCE.getRepository();
        if (playlist != null) {
            playlist.resetForPlaylist("profile " + event);
        } else {
            // With no repository in the session, this throws NullPointerException and no reset
            // happens.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final void saveLastPlaylistUrl(String playlistUrl) {
        PrefsUtil.putString(SessionManager.INSTANCE.getPrefManager().preferences, "LAST_CHOSEN_PROFILE_PLAYLIST_URL", playlistUrl);
    }

    /**
     * True only when item is exactly one past last: 4 and 5 give true, 4 and 6 false. Integer
     * overflow makes isSuccessor(Integer.MAX_VALUE, Integer.MIN_VALUE) true.
     */
    public final boolean isSuccessor(int last, int item) {
        return last + 1 == item;
    }

    public final Object fetchPlaylists(Continuation<? super Result2<? extends ModelPayload>> continuation) {
        return runSafely(new ProfileFlow(this), continuation);
    }

    public final Object fetchPlaylistsByProfile(String profileUrl, Continuation<? super Result2<? extends ModelPayload>> continuation) {
        return runSafely(new PlaylistDetailsSource(this, profileUrl), continuation);
    }

    public final Object fetchPlaylist(String playlistUrl, Continuation<? super Result2<? extends ModelPayload>> continuation) {
        return runSafely(new PlaylistFetch(this, playlistUrl), continuation);
    }

    /**
     * resources goes to BaseRepository; profile is the source the fetch tasks read through this
     * instance.
     */
    public ProfilePlaylistRepo(RemotePlaylistSource profile, StringResolver resources) {
        super(resources);
        this.profile = profile;
    }
}
