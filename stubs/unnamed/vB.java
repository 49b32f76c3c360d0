package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the Facebook SDK's Open Graph value container (obfuscated vB, as
 * OpenGraphShareContent calls it): its values in a Bundle (a), built through the builder vB.a;
 * b() is its type, the og:type value.
 */
public final class vB implements Parcelable {
    public static final Parcelable.Creator<vB> CREATOR = new Parcelable.Creator<vB>() {
        @Override
        public vB createFromParcel(Parcel in) {
            return new vB(in);
        }

        @Override
        public vB[] newArray(int size) {
            return new vB[size];
        }
    };

    public final Bundle a;

    public vB(vB.a builder, Object unused) {
        this.a = (Bundle) builder.a.clone();
    }

    private vB(Parcel in) {
        this.a = in.readBundle(vB.class.getClassLoader());
    }

    public String b() {
        return a.getString("og:type");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(a);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class a {
        public final Bundle a = new Bundle();
    }
}
