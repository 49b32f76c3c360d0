/*
 * Passes the name to NonNullNamedParcelable and keeps the bytes in b. equals and hashCode use the
 * name together with the array contents. writeToParcel writes the string and then the bytes, the
 * same order the Parcel constructor reads them back, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Parcelable frame holding a string and a byte array.
 */
public final class nI extends NonNullNamedParcelable {

  public static final Parcelable.Creator<nI> CREATOR = new mI();

  public final byte[] b;

  public nI(String id, byte[] data) {
    super(id);
    // The array is stored without copying, so later changes by the caller change equals and
    // hashCode.
    this.b = data;
  }


  public nI(Parcel in) {
    super(in.readString());
    b = in.createByteArray();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    nI other = (nI) o;
    // Arrays.equals compares the contents and treats two null arrays as equal.
    return name.equals(other.name) && Arrays.equals(b, other.b);
  }

  @Override
  public int hashCode() {
    // The hash starts at 17 and adds 31 times the running value for the name and then for the
    // array contents.
    int result = 17;
    result = 31 * result + name.hashCode();
    result = 31 * result + Arrays.hashCode(b);
    return result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeByteArray(b);
  }

}
