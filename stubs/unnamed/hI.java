package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for ExoPlayer's CREATOR of EventMessage: rebuilds it through its Parcel constructor.
 */
public final class hI implements Parcelable.Creator<EventMessage> {

    @Override
    public EventMessage createFromParcel(Parcel in) {
        return new EventMessage(in);
    }

    @Override
    public EventMessage[] newArray(int size) {
        return new EventMessage[size];
    }
}
