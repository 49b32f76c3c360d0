package unnamed;

/**
 * A track of the paged list as it is stored.
 */
public final class SortHelper {

    public final TrackModel convert(Track track) {
        TrackModel model = new TrackModel();
        model.id = track.getId();
        model.json = SessionManager.INSTANCE.getGson().toJson(track);
        return model;
    }
}
