/*
 * Rebuilds a ParceledFrame from a Parcel and allocates ParceledFrame arrays of a requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel parcel) {
    return new ParceledFrame(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return new ParceledFrame[size];
  }
}
