package unnamed;

import java.util.TimerTask;

/**
 * Shows the genre's top mixes: the list starts again from the top. A set flag does nothing.
 */
public final class ClearUpdateTask extends TimerTask {
    public final GenreFilterViewModel viewModel;
    public final boolean resetFlag;

    public ClearUpdateTask(GenreFilterViewModel viewModel, boolean flag) {
        this.viewModel = viewModel;
        this.resetFlag = flag;
    }

    @Override
    public void run() {
        if (!resetFlag) {
            GenreSelectionInteractor interactor = GenreFilterViewModel.getInteractor(viewModel);
            viewModel.canClickDateView = true;
            viewModel.getCanClickDate().postValue(true);
            interactor.setEndingTopMixes();
            viewModel.getSubtitle().postValue(interactor.getSelectedGenreUrl());
            viewModel.loadGenres();
        }
    }
}
