package unnamed;

import java.util.TimerTask;

/**
 * Timer task that starts a search coroutine in the view model's scope each time it runs.
 */
public final class LaunchingTimerTask extends TimerTask {
    public final FeedSettingsViewModel viewModel;
    public final String searchText;
    public final String searchType;

    public LaunchingTimerTask(FeedSettingsViewModel feedSettingsViewModel, String str, String str2) {
        super();
        this.viewModel = feedSettingsViewModel;
        this.searchText = str;
        this.searchType = str2;
    }

    @Override
    public void run() {
        CommonUtils.launch(ViewModelScopes.scopeOf(this.viewModel), null, null, new FeedSettingsSearchContinuation(this, null), 3, null);
    }
}
