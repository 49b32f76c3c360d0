package unnamed;

/**
 * The player listener of a track screen model that takes no player calls of its own.
 */
public final class RouterImpl implements Router {
    public final TrackViewModel3 viewModel;

    public RouterImpl(TrackViewModel3 viewModel) {
        this.viewModel = viewModel;
    }
}
