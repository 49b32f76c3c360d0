/*
 * Parcelable creator that builds a ParcelableImpl from a parcel and allocates ParcelableImpl
 * arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableImplCreator implements Parcelable.Creator {
   @Override
   public Object createFromParcel(Parcel parcel) {
      return new ParcelableImpl(parcel);
   }

   @Override
   public Object[] newArray(int size) {
      return new ParcelableImpl[size];
   }
}
