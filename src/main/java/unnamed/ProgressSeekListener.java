/*
 * Seek bar listener for MainActivity that forwards only user drags to the view model's seekTo, so
 * progress set from code does not cause a seek; touch start and stop are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import mix.mixupload.presentation.main.MainActivity;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public ProgressSeekListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progressInt, boolean fromUser) {
        if (fromUser) {
            MainActivity.access$getViewModel$p(activity).seekTo(progressInt);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        /* empty */
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        /* empty */
    }
}
