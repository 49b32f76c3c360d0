package unnamed;

/**
 * A stored track back as the track the lists show.
 */
public final class ItemConverter {

    public final Track convert(TrackModel model) {
        return SessionManager.INSTANCE.getGson().fromJson(model.getJson(), Track.class);
    }
}
