package unnamed;

import android.os.Parcel;

/**
 * Stands in for ExoPlayer's SpliceNullCommand: the SCTE-35 command that carries nothing.
 */
public final class SpliceNullCommand extends SpliceCommand {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
