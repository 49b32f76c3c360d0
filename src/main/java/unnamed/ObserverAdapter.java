package unnamed;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import mix.mixupload.presentation.main.MainActivity;

/**
 * For the main screen: index 0 shows the small player while there is a current track and hides
 * both players otherwise; index 1 makes the play button follow the play state. For the queue
 * screen: index 0 shows an error, index 1 redraws the track rows.
 */
public final class ObserverAdapter implements Observer<Object> {
    public final int index;
    public final Object owner;

    public ObserverAdapter(int index, MainActivity activity) {
        this.index = index;
        this.owner = activity;
    }

    public ObserverAdapter(int index, CurrentPlaylistFragment fragment) {
        this.index = index;
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object value) {
        if (this.owner instanceof CurrentPlaylistFragment) {
            CurrentPlaylistFragment fragment = (CurrentPlaylistFragment) this.owner;
            if (this.index == 0) {
                Toast.makeText(fragment.requireContext(), String.valueOf(value), Toast.LENGTH_SHORT).show();
            } else {
                RecyclerView.Adapter adapter = ((RecyclerView) fragment.requireView().findViewById(ViewIds.tracksRecyclerView)).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            return;
        }
        MainActivity activity = (MainActivity) this.owner;
        boolean flag = value != null && (Boolean) value;
        if (this.index == 0) {
            if (flag) {
                // An open extended player stays open.
                if (activity.findCachedView(ViewIds.playerExtendedLayout).getVisibility() != 0) {
                    MainActivity.access$showPlayerSecondary(activity);
                }
            } else {
                MainActivity.access$hideAllPlayers(activity);
            }
        } else {
            MainActivity.access$updatePlayButton(activity, flag);
        }
    }
}
