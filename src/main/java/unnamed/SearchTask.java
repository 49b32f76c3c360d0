package unnamed;

import java.util.TimerTask;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Timer task that runs the view model's current query once the typing pause has passed.
 */
public final class SearchTask extends TimerTask {
    public final BaseSearchViewModel viewModel;

    public SearchTask(BaseSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> new HandleQueryCoroutine(viewModel).invoke(continuation));
    }
}
