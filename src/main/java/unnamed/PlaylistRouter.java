package unnamed;

/**
 * A playlist listener of MixPlayer that belongs to a screen with a track list: MixPlayer marks the
 * current track in the owner's list (PlaylistAdapter2.setCurrentTrack). The track list models'
 * listeners (RouterImpl) have no list of their own: for them the lists that observe
 * PlaylistStateHolder redraw.
 */
public class PlaylistRouter implements Router {
    public final Owner owner;

    public PlaylistRouter(Owner owner) {
        this.owner = owner;
    }

    public static void markCurrent(Router router, Track track) {
        if (router instanceof PlaylistRouter) {
            ((PlaylistRouter) router).owner.getAdapter().setCurrentTrack(track);
        } else {
            PlaylistStateHolder.states.postValue(track);
        }
    }

    /**
     * A screen that shows a track list.
     */
    public interface Owner {
        PlaylistAdapter2 getAdapter();
    }
}
