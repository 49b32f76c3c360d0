package unnamed;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The paged list of the current repository as the local database keeps it between runs.
 */
public class PlaylistModel extends RealmObject {
    public RealmList<TrackModel> tracks = new RealmList<>();

    public RealmList<TrackModel> getTracks() {
        return tracks;
    }

    /**
     * Empties the stored list before the repository's tracks are written again (through getTracks,
     * so a managed playlist empties its row's list).
     */
    public void refresh() {
        getTracks().clear();
    }
}
