package unnamed;

/**
 * Takes the id of each track whose download ends and hands the genre list its tracks again, so
 * the rows are redrawn.
 */
public final class ResultObserver implements StringCallback {
    public final GenreFilterViewModel viewModel;

    public ResultObserver(GenreFilterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onString(String trackId) {
        viewModel.getItemsResult().postValue(viewModel.getItemsResult().getValue());
    }
}
