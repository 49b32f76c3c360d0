/*
 * Holds an embedded picture frame with the ID "APIC": MIME type, description, a numeric picture
 * type and the raw image bytes. It can be sent through a Parcel: writeToParcel writes the four
 * fields, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 * equals and hashCode compare the bytes by content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** Picture frame metadata. */
public final class PictureFrame extends NonNullNamedParcelable {
  private static final String ID = "APIC";
  public final String mimeType;
  public final String description;
  public final int pictureType;
  public final byte[] pictureData;

  public PictureFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
    super(ID);
    this.mimeType = mimeType;
    this.description = description;
    this.pictureType = pictureType;
    this.pictureData = pictureData;
  }

  /**
   * Constructor for parcelable.
   */
  public PictureFrame(Parcel in) {
    super(ID);
    // The reads must match writeToParcel's order (string, string, int, byte array). Swapping
    // either side would put values in the wrong fields.
    mimeType = in.readString();
    description = in.readString();
    pictureType = in.readInt();
    pictureData = in.createByteArray();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Comparing classes means an object of any other class, including other metadata frames, is
    // never equal.
    if (obj == null || getClass() !=  obj.getClass()) {
      return false;
    }
    PictureFrame other = (PictureFrame) obj;
    // Arrays.equals compares the bytes element by element, so two frames with separate but
    // identical arrays are equal.
    return pictureType == other.pictureType
        && Util.areEqual(mimeType, other.mimeType)
        && Util.areEqual(description, other.description)
        && Arrays.equals(pictureData, other.pictureData);
  }

  @Override
  public int hashCode() {
    // The fields are combined with the factor 31, as in equals. Null strings contribute 0, and
    // Arrays.hashCode gives 0 for a null array.
    int result = 17;
    result = 31 * result + pictureType;
    result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + Arrays.hashCode(pictureData);
    return result;
  }

  @Override
  public String toString() {
    // Picture type and bytes are left out, which keeps the output short for large images.
    return name + ": mimeType=" + mimeType + ", description=" + description;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mimeType);
    dest.writeString(description);
    dest.writeInt(pictureType);
    // A null array is written as length -1, and createByteArray turns that back into null.
    dest.writeByteArray(pictureData);
  }

  /**
   * Android's Parcelable contract requires this static field named CREATOR to rebuild frames from
   * a Parcel.
   */
  public static final Parcelable.Creator<PictureFrame> CREATOR =
      new PictureFrameCreator();
}
