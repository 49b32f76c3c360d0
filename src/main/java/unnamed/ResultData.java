package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of a result code, an index and an optional bundle, written in the id-tagged
 * format of AbstractSafeParcelable.
 */
public class ResultData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResultData> CREATOR = new ResultDataCreator();

    public final int code;

    public int index;

    public Bundle extras;

    public ResultData(int code, int index, Bundle bundle) {
        this.code = code;
        this.index = index;
        this.extras = bundle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields 1 to 3 are written between the header calls; ResultDataCreator reads them by
        // these ids, so keep them unchanged.
        int l = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.writeInt(parcel, 2, this.index);
        SafeParcelWriter.writeBundle(parcel, 3, this.extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, l);
    }
}
