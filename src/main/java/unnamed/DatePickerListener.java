/*
 * On a picked date, resets the saved list position to zero, applies the repository-formatted date
 * as the selection, publishes the interactor's start date, raises the loading flag and schedules a
 * load with a delay of 300.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * The Top 100 date: the list restarts from the top on the chosen day.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    private final SearchViewModel3 viewModel;

    public DatePickerListener(SearchViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        PagedPlaylistRepository repository = SessionManager.INSTANCE.getRepository();
        viewModel.lastVisiblePosition = 0;
        // DatePicker passes month zero-based, so January is 0; formatDate gets it unchanged.
        viewModel.applySelection(repository.formatDate(year, month, dayOfMonth));
        viewModel.startDate.setValue(SearchViewModel3.getInteractor(viewModel).startDate());
        viewModel.getLoadingEvents().setValue(true);
        viewModel.scheduleLoad(300L);
    }
}
