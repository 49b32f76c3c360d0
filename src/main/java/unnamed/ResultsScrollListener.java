package unnamed;

/**
 * Takes the id of each track whose download ends and hands it to the Top 100 model, whose list
 * then redraws its rows.
 */
public final class ResultsScrollListener implements StringCallback {
    public final SearchViewModel3 viewModel;

    public ResultsScrollListener(SearchViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onString(String trackId) {
        viewModel.suggestions.postValue(trackId);
    }
}
