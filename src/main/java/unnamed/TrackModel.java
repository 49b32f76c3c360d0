package unnamed;

import io.realm.RealmObject;

/**
 * A track of the paged list as the local database keeps it between runs: its id and the whole
 * track as JSON.
 */
public class TrackModel extends RealmObject {
    public String id = "";
    public String json = "";

    public String getId() {
        return id;
    }

    public String getJson() {
        return json;
    }
}
