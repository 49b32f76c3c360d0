package unnamed;

import io.realm.RealmObject;

/**
 * A track of an offline playlist as the local database keeps it, found by its id.
 */
public class RealmTrack extends RealmObject {
    public String id = "";
    public String title = "";
    public String artist = "";
    public String url = "";
    public String coverUrl = "";
    public int duration;
    public boolean isBlockedByAuthor;
}
