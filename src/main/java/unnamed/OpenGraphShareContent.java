/*
 * Share content with an action type and a vB object, rebuilt from a Parcel in the order
 * writeToParcel writes it: parent fields, then the vB parcelable, then the action type string.
 * Changing one order without the other breaks restoring.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class OpenGraphShareContent extends ShareContent<OpenGraphShareContent, Object> {
  public final String actionType;
  public final vB openGraphObject;
  public static final Parcelable.Creator<OpenGraphShareContent> CREATOR = new wB();

  public OpenGraphShareContent(Parcel in) {
      super(in);
      // The read vB is not kept; its bundle a is cloned into a fresh builder with og:type set from
      // b(), and if none was written the new vB comes from the untouched builder.
      vB.a builder = new vB.a();
      vB openGraphObject1 = (vB)in.readParcelable(vB.class.getClassLoader());
      if(openGraphObject1 != null) {
         Bundle bundle = (Bundle)openGraphObject1.a.clone();
         builder.a.putAll(bundle);
         String object = openGraphObject1.b();
         builder.a.putString("og:type", object);
      }

      this.openGraphObject = new vB(builder, null);
      this.actionType = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeParcelable(this.openGraphObject, 0);
      out.writeString(this.actionType);
   }

   @Override
   public int describeContents() {
      return 0;
   }
}
