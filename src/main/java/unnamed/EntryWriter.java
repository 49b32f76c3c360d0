package unnamed;

/**
 * Turns a stored offline track (RealmTrack) back into the track the lists and the player use.
 */
public final class EntryWriter {

    public final Track map(RealmTrack stored) {
        Track track = new Track();
        track.id = stored.id;
        track.title = stored.title;
        track.artist = stored.artist;
        track.url = stored.url;
        track.coverUrl = stored.coverUrl;
        track.smallCoverUrl = stored.coverUrl;
        track.imageUrl = stored.coverUrl;
        track.durationSeconds = stored.duration;
        track.duration = stored.duration;
        track.blocked = stored.isBlockedByAuthor;
        return track;
    }

    /**
     * The track as an offline playlist keeps it.
     */
    public final RealmTrack toStored(Track track) {
        RealmTrack stored = new RealmTrack();
        stored.id = track.id;
        stored.title = track.title;
        stored.artist = track.artist;
        stored.url = track.url;
        stored.coverUrl = track.coverUrl;
        stored.duration = track.durationSeconds;
        stored.isBlockedByAuthor = track.blocked;
        return stored;
    }
}
