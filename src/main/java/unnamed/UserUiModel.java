/*
 * Value object with nine final fields whose equals, hashCode and toString each cover every field
 * in declaration order. Null fields are allowed: equality treats two nulls as equal and hashing
 * counts a null as 0. The no-argument constructor fills every string with "" except colorHex,
 * which becomes #FFFFFF, with isOnline false and status -1.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UserUiModel {
   public final String id;
   public final String name;
   public final String urlName;
   public final String avatarUrl;
   public final boolean isOnline;
   public final String iconUrl;
   public final String colorHex;
   public final int status;
   public final String friendButtonUrl;

   public UserUiModel(String id, String name, String urlName, String avatarUrl, boolean isOnline, String iconUrl, String colorHex, int status, String friendButtonUrl) {
      this.id = id;
      this.name = name;
      this.urlName = urlName;
      this.avatarUrl = avatarUrl;
      this.isOnline = isOnline;
      this.iconUrl = iconUrl;
      this.colorHex = colorHex;
      this.status = status;
      this.friendButtonUrl = friendButtonUrl;
   }

   public UserUiModel() {
      this("", "", "", "", false, "", "#FFFFFF", -1, "");
   }

   @Override
   public boolean equals(Object other) {
      // The same reference is equal at once; otherwise other must be a UserUiModel whose fields
      // all match, compared with Intrinsics.areEqual for strings and == for isOnline and status.
      if(this != other) {
         if(other instanceof UserUiModel) {
            UserUiModel model = (UserUiModel)other;
            if(Intrinsics.areEqual(this.id, model.id) && Intrinsics.areEqual(this.name, model.name) && Intrinsics.areEqual(this.urlName, model.urlName) && Intrinsics.areEqual(this.avatarUrl, model.avatarUrl) && this.isOnline == model.isOnline && Intrinsics.areEqual(this.iconUrl, model.iconUrl) && Intrinsics.areEqual(this.colorHex, model.colorHex) && this.status == model.status && Intrinsics.areEqual(this.friendButtonUrl, model.friendButtonUrl)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Each step adds a field's hash and multiplies by 31, wrapping on int overflow; for the
      // default model every term before colorHex is 0, so the result is (31*h - 1)*31 with h the
      // hash of "#FFFFFF" and -1 from status.
      int result = (this.id != null ? this.id.hashCode() : 0) * 31;
      result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
      result = (result + (this.urlName != null ? this.urlName.hashCode() : 0)) * 31;
      result = (result + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0)) * 31;
      result = (result + (this.isOnline ? 1 : 0)) * 31;
      result = (result + (this.iconUrl != null ? this.iconUrl.hashCode() : 0)) * 31;
      // colorHex and status share one expression but follow the same add-then-multiply pattern,
      // and friendButtonUrl is added last without a final multiply.
      result = ((result + (this.colorHex != null ? this.colorHex.hashCode() : 0)) * 31 + Integer.hashCode(this.status)) * 31;
      return result + (this.friendButtonUrl != null ? this.friendButtonUrl.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Yields text such as UserUiModel(id=, name=, ..., status=-1, friendButtonUrl=) for the
      // default model; null strings print as null.
      StringBuilder builder = new StringBuilder();
      builder.append("UserUiModel(id=");
      builder.append(this.id);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", urlName=");
      builder.append(this.urlName);
      builder.append(", avatarUrl=");
      builder.append(this.avatarUrl);
      builder.append(", isOnline=");
      builder.append(this.isOnline);
      builder.append(", iconUrl=");
      builder.append(this.iconUrl);
      builder.append(", colorHex=");
      builder.append(this.colorHex);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(", friendButtonUrl=");
      builder.append(this.friendButtonUrl);
      builder.append(")");
      return builder.toString();
   }
}
