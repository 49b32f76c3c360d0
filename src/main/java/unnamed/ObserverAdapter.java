package unnamed;

import androidx.lifecycle.Observer;

import mix.mixupload.presentation.main.MainActivity;

/**
 * Index 0: with a current track the small player is shown, without one both players are hidden.
 * Index 1: the play button follows the play state.
 */
public final class ObserverAdapter implements Observer<Boolean> {
    public final int index;
    public final MainActivity activity;

    public ObserverAdapter(int index, MainActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        boolean flag = value != null && value;
        if (this.index == 0) {
            if (flag) {
                // An open extended player stays open.
                if (this.activity.findCachedView(ViewIds.playerExtendedLayout).getVisibility() != 0) {
                    MainActivity.access$showPlayerSecondary(this.activity);
                }
            } else {
                MainActivity.access$hideAllPlayers(this.activity);
            }
        } else {
            MainActivity.access$updatePlayButton(this.activity, flag);
        }
    }
}
