package unnamed;

/**
 * Takes the id of each track whose download ends and hands the feed its tracks again, so the rows
 * are redrawn.
 */
public final class FeedDownloadListener implements StringCallback {
    public final FeedViewModel viewModel;

    public FeedDownloadListener(FeedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onString(String trackId) {
        viewModel.getFeedLiveData().postValue(viewModel.getFeedLiveData().getValue());
    }
}
