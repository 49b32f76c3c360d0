/*
 * Parcelable.Creator that rebuilds StateHolder.SavedState from a Parcel and allocates arrays of
 * that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
   @Override
   public Object createFromParcel(Parcel in) {
      return new StateHolder.SavedState(in);
   }

   @Override
   public Object[] newArray(int size) {
      return new StateHolder.SavedState[size];
   }
}
