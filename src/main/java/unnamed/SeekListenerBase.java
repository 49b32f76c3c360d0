package unnamed;

import android.widget.SeekBar;

/**
 * A seek bar listener that only needs the position changes.
 */
public abstract class SeekListenerBase implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
