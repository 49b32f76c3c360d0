package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

/**
 * Shows the notification settings screen's state: Loading while a request runs, Success with the
 * list, Error with "try again", and Saved once the settings are saved (or nothing changed),
 * which closes the screen.
 */
public final class NotificationsObserver implements Observer<LoadState> {
    public final MyProfileNotificationsFragment fragment;

    public NotificationsObserver(MyProfileNotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(LoadState state) {
        View progressBar = fragment.getCachedView(ViewIds.progressBar);
        View list = fragment.getCachedView(ViewIds.notificationsRecyclerView);
        View tryAgain = fragment.getCachedView(ViewIds.tryAgainButton);
        if (state instanceof LoadState.Saved) {
            MyProfileNotificationsFragment.callCloseScreen(fragment);
            return;
        }
        progressBar.setVisibility(state instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        list.setVisibility(state instanceof LoadState.Success ? View.VISIBLE : View.GONE);
        tryAgain.setVisibility(state instanceof LoadState.Error ? View.VISIBLE : View.GONE);
        if (state instanceof LoadState.Success) {
            NotificationSettingsAdapter adapter = MyProfileNotificationsFragment.getAdapter(fragment);
            adapter.items = new ArrayList<>(((LoadState.Success) state).items);
            adapter.notifyDataSetChanged();
        } else if (state instanceof LoadState.Error) {
            Toast.makeText(fragment.requireContext(), ((LoadState.Error) state).message, Toast.LENGTH_SHORT).show();
        }
    }
}
