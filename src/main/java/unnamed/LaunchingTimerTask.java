/*
 * Timer task that, when it fires, starts a search coroutine for the stored text and type in the
 * view model's scope.
 */
package unnamed;

import java.util.TimerTask;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // run executes on the timer's thread and only launches the coroutine; the search itself
        // runs in viewModelScope and is cancelled with that scope when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FeedSettingsSearchContinuationKt.search(this, continuation));
    }
}
