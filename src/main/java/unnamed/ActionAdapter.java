/*
 * Forwards each selected track to the view model by setting it as the current value of its track
 * events.
 */
package unnamed;

public final class ActionAdapter implements SelectionListener {
        public final TrackViewModel3 viewModel;

        public ActionAdapter(final TrackViewModel3 viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onSelect(final Track track) {
            viewModel.getTrackEvents().setValue(track);
        }

    }
