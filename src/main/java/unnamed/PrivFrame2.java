/*
 * Parcelable frame with the fixed name "PRIV" that holds an owner string and raw bytes. Equality
 * and hashing cover both fields, while toString shows only the owner.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PrivFrame2 extends NonNullNamedParcelable {
   public static final Parcelable.Creator<PrivFrame2> CREATOR = new PrivFrameCreator();
   public final String owner;
   public final byte[] data;

   public PrivFrame2(String owner, byte[] data) {
      super("PRIV");
      this.owner = owner;
      this.data = data;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && PrivFrame2.class == other.getClass()) {
         PrivFrame2 frame = (PrivFrame2)other;
         // Arrays.equals compares contents, so two frames holding equal bytes in separate arrays
         // are equal.
         return !Util.areEqual((Object)this.owner, (Object)frame.owner) || !Arrays.equals(this.data, frame.data) ? false : true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int ownerHash = this.owner != null ? this.owner.hashCode() : 0;
      // Since 527 = 17 × 31, this equals the usual (17·31 + ownerHash)·31 + dataHash scheme.
      return Arrays.hashCode(this.data) + (ownerHash + 527) * 31;
   }

   @Override
   public String toString() {
      return this.name + ": owner=" + this.owner;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.owner);
      parcel.writeByteArray(this.data);
   }

   /**
    * Reads owner and then data, in the order writeToParcel writes them. Changing either order
    * means changing both.
    */
   public PrivFrame2(Parcel parcel) {
      super("PRIV");
      this.owner = parcel.readString();
      this.data = parcel.createByteArray();
   }
}
