/*
 * Name plus version value, parcelled through SafeParcelWriter. The effective version is the
 * timestamp, or the deprecated int code when the timestamp is -1. Equality, hashing and toString
 * all use the name and this effective version, so Version("a", 3, -1) equals Version("a", 0, 3).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class Version extends AbstractSafeParcelable {
   public final String name;
   @Deprecated
   public final int versionCode;
   public final long versionTimestamp;
   public static final Parcelable.Creator<Version> CREATOR = new ResultParcelCreator();

   public Version(String name, int versionCode, long versionTimestamp) {
      this.name = name;
      this.versionCode = versionCode;
      this.versionTimestamp = versionTimestamp;
   }

   public long getVersion() {
      long timestamp = this.versionTimestamp;
      return timestamp == -1L ? (long)this.versionCode : timestamp;
   }

   @Override
   public boolean equals(Object other) {
      boolean isEqual = other instanceof Version;
      if (isEqual) {
         Version version = (Version)other;
         // Names must both be null or be equal, and the effective versions must match. The raw
         // code and timestamp are never compared directly.
         if ((this.name != null && this.name.equals(version.name) || this.name == null && version.name == null) && this.getVersion() == version.getVersion()) {
            isEqual = true;
         } else {
            isEqual = false;
         }
      }

      return isEqual;
   }

   @Override
   public int hashCode() {
      // Hashes the effective version, not the raw fields, so objects that are equal under equals
      // also have equal hashes.
      Object[] values = new Object[]{this.name, this.getVersion()};
      return Arrays.hashCode(values);
   }

   @Override
   public String toString() {
      ToStringHelper helper = new ToStringHelper(this);
      helper.a("name", this.name);
      helper.a("version", this.getVersion());
      return helper.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Field ids 1–3 tag each value. Field 3 holds the effective version, so a -1 timestamp is
      // written out as the version code.
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 1, this.name, false);
      SafeParcelWriter.writeInt(parcel, 2, this.versionCode);
      SafeParcelWriter.writeLong(parcel, 3, this.getVersion());
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
