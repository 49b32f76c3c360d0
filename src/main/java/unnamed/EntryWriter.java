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
}
