package unnamed;

/**
 * The track list data that ServiceLocator.getTracksInteractor assembles: remote and local sources,
 * settings, the formatter and the sorter.
 */
public final class TracksRepository {
    public final TracksRemoteSource remote;
    public final TracksLocalSource local;
    public final PreferenceStore settings;
    public final TextFormatter formatter;
    public final TrackSorter sorter;

    public TracksRepository(TracksRemoteSource remote, TracksLocalSource local, PreferenceStore settings, TextFormatter formatter, TrackSorter sorter) {
        this.remote = remote;
        this.local = local;
        this.settings = settings;
        this.formatter = formatter;
        this.sorter = sorter;
    }
}
