/*
 * Observes the player's time data and writes it to MainActivity's two time labels and to the
 * extended player's seek bar.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;

import java.util.Locale;

import mix.mixupload.presentation.main.MainActivity;

/**
 * Shows the player position: the elapsed and total time and the seek bar.
 */
public final class ConnectionObserver implements Observer<TrackTimeUiData> {
    public final MainActivity activity;

    public ConnectionObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(TrackTimeUiData data) {
        MainActivity.access$setCurrentTimeText(this.activity, data.currentTime);
        // A missing total becomes 0, which also sets the seek bar's maximum to 0. Example: 245
        // seconds shows as 04:05, and from 6000 seconds the minutes take three digits, as in
        // 100:00.
        int total = data.totalTimeSeconds != null ? data.totalTimeSeconds : 0;
        // Same mm:ss form as the elapsed time.
        MainActivity.access$setTotalTimeText(this.activity, String.format(Locale.US, "%02d:%02d", total / 60, total % 60));
        SeekBar seekBar = (SeekBar) ((LinearLayout) this.activity.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.timeSeekBar);
        // The bar's range is the total in seconds, and rawPosition is set as the progress
        // unchanged.
        seekBar.setMax(total);
        seekBar.setProgress(data.rawPosition);
    }
}
