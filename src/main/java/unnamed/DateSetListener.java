package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * The date chosen for the genre list: the list starts again from the top for that date.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final GenreFilterViewModel viewModel;

    public DateSetListener(GenreFilterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        GenreSelectionInteractor interactor = GenreFilterViewModel.getInteractor(viewModel);
        viewModel.lastVisiblePos = 0;
        interactor.setDateFilter(year, month, dayOfMonth);
        viewModel.getSubtitle().setValue(interactor.getSelectedGenreUrl());
        viewModel.getLoading().setValue(true);
        viewModel.loadGenres();
    }
}
