/*
 * Share content carrying an image Uri and an ImageSource attachment on top of ShareContent's
 * fields, parcelled after the superclass data.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class UriShareContent extends ShareContent<UriShareContent, Object> {

    public UriShareContent(final Parcel in) {
        super(in);

        // The read order must match writeToParcel: superclass fields, then imageUri, then
        // attachment. Each class loader lets Parcel find the stored type.
        imageUri = (Uri) in.readParcelable(Uri.class.getClassLoader());
        attachment = (ImageSource) in.readParcelable(ImageSource.class.getClassLoader());
    }

    public final Uri imageUri;
    public final ImageSource attachment;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
       super.writeToParcel(dest, flags);
       dest.writeParcelable(this.imageUri, flags);
       dest.writeParcelable(this.attachment, flags);
    }

    public static final Parcelable.Creator<UriShareContent> CREATOR = new UriShareContentCreator();
}
