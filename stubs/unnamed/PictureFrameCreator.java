package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for ExoPlayer's CREATOR of PictureFrame: rebuilds it through its Parcel constructor.
 */
public final class PictureFrameCreator implements Parcelable.Creator<PictureFrame> {

    @Override
    public PictureFrame createFromParcel(Parcel in) {
        return new PictureFrame(in);
    }

    @Override
    public PictureFrame[] newArray(int size) {
        return new PictureFrame[size];
    }
}
