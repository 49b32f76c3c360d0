package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Stands in for ExoPlayer's TrackGroup: the formats of tracks that carry the same content, one of
 * which is played. Two groups are equal when they hold equal formats in the same order.
 */
public final class TrackGroup implements Parcelable {
    public static final Parcelable.Creator<TrackGroup> CREATOR = new nJ();

    public final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
    }

    public TrackGroup(Parcel in) {
        formats = new Format[in.readInt()];
        for (int i = 0; i < formats.length; i++) {
            formats[i] = in.readParcelable(Format.class.getClassLoader());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(formats.length);
        for (Format format : formats) {
            dest.writeParcelable(format, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TrackGroup && Arrays.equals(formats, ((TrackGroup) obj).formats);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(formats);
    }
}
