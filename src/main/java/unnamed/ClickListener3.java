/*
 * Maps a button index to one action on MainActivity or the shared MixPlayer. The actions are the
 * shuffle and repeat toggles, previous and next track, the current track screen, switching between
 * the extended and secondary player panels, and opening the profile from the drawer. Any index
 * outside 0 to 7 toggles play and pause.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import mix.mixupload.presentation.main.MainActivity;

/**
 * The player panels' and the drawer header's buttons; the index names the button.
 */
public final class ClickListener3 implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public ClickListener3(int index, MainActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences preferences = SessionManager.INSTANCE.getPrefManager().getSharedPreferences();
        switch (this.index) {
            case 0:
                // Stores the opposite of the current shuffle state, and only then refreshes the
                // indicator, so the indicator can show the new value; case 1 does the same for
                // repeat.
                preferences.edit().putBoolean("IS_SHUFFLE_TURNED_ON", !SessionManager.INSTANCE.isShuffleOn()).apply();
                MainActivity.access$updateShuffleIndicator(this.activity);
                break;
            case 1:
                preferences.edit().putBoolean("IS_REPEATING_TURNED_ON", !SessionManager.INSTANCE.isRepeatingOn()).apply();
                MainActivity.access$updateRepeatIndicator(this.activity);
                break;
            case 2:
                MixPlayer.instance.playPrevious(this.activity);
                break;
            case 3:
                MixPlayer.instance.playNext(this.activity);
                break;
            case 4:
                MainActivity.access$getViewModel$p(this.activity).showCurrentTrackScreen();
                break;
            case 5:
                MainActivity.access$hidePlayerExtended(this.activity);
                MainActivity.access$showPlayerSecondary(this.activity);
                break;
            case 6:
                MainActivity.access$showPlayerExtendedHideSecondary(this.activity);
                break;
            case 7:
                this.activity.closeDrawer();
                MainActivity.access$getViewModel$p(this.activity).openMyProfile();
                break;
            // Every index not listed above, negative ones included, lands here and toggles
            // playback.
            default:
                MixPlayer.instance.togglePlayPause(this.activity);
                break;
        }
    }
}
