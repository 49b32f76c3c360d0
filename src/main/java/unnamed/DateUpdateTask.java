package unnamed;

import java.util.TimerTask;

/**
 * Shows the genre's new tracks: the list starts again from the top. A set flag does nothing.
 */
public final class DateUpdateTask extends TimerTask {
    public final GenreFilterViewModel viewModel;
    public final boolean resetFlag;

    public DateUpdateTask(GenreFilterViewModel viewModel, boolean flag) {
        this.viewModel = viewModel;
        this.resetFlag = flag;
    }

    @Override
    public void run() {
        if (!resetFlag) {
            GenreSelectionInteractor interactor = GenreFilterViewModel.getInteractor(viewModel);
            viewModel.canClickDateView = true;
            viewModel.getCanClickDate().postValue(true);
            interactor.setEndingNewTracks();
            viewModel.getSubtitle().postValue(interactor.getSelectedGenreUrl());
            viewModel.loadGenres();
        }
    }
}
