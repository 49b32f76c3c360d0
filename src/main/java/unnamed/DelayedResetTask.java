/*
 * Timer task that puts a GenreFilterViewModel back into a usable error state. It re-enables date
 * clicks, hides loading, retry and empty views, shows the error view, refreshes the subtitle from
 * the interactor, and then reloads genres.
 */
package unnamed;

import java.util.TimerTask;

public final class DelayedResetTask extends TimerTask {
    public final GenreFilterViewModel viewModel;
    public final boolean resetFlag;

    public DelayedResetTask(GenreFilterViewModel viewModel, boolean flag) {
        this.viewModel = viewModel;
        resetFlag = flag;
    }

    @Override
    public void run() {
        // The task does nothing when constructed with true, so scheduling it with that flag has no
        // effect.
        if (!resetFlag) {
            GenreFilterViewModel viewModel = this.viewModel;
            viewModel.canClickDateView = true;
            viewModel.getLoading().postValue(Boolean.valueOf(false));
            this.viewModel.getRetryVisible().postValue(Boolean.valueOf(false));
            this.viewModel.getEmptyVisible().postValue(Boolean.valueOf(false));
            // The subtitle is the interactor's selected genre URL, read at the moment the task
            // fires.
            this.viewModel.getSubtitle().postValue(GenreFilterViewModel.getInteractor(this.viewModel).getSelectedGenreUrl());
            this.viewModel.getErrorVisible().postValue(Boolean.valueOf(true));
            this.viewModel.getCanClickDate().postValue(Boolean.valueOf(true));
            GenreFilterViewModel.getInteractor(this.viewModel).setEndingTopTracks();
            this.viewModel.loadGenres();
        }
    }
}
