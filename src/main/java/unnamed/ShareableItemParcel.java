/*
 * A Parcel-backed shareable item holding an id, a title, an image Uri and two ImageSource values.
 * The Parcel constructor reads the five values in exactly the order writeToParcel writes them, so
 * adding or reordering one means changing both.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ShareableItemParcel implements ShareableItem {
    public static final Parcelable.Creator<ShareableItemParcel> CREATOR = new ParcelableCreator();
    public final String id;
    public final String title;
    public final Uri imageUri;
    public final ImageSource primarySource;
    public final ImageSource secondarySource;

    public ShareableItemParcel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        // Each parcelable is read with its own class's loader, and a null written by
        // writeParcelable reads back as null.
        this.imageUri = (Uri) in.readParcelable(Uri.class.getClassLoader());
        this.primarySource = (ImageSource) in.readParcelable(ImageSource.class.getClassLoader());
        this.secondarySource = (ImageSource) in.readParcelable(ImageSource.class.getClassLoader());
    }

    public Uri getImageUri() {
        return this.imageUri;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeParcelable(this.imageUri, flags);
        dest.writeParcelable(this.primarySource, flags);
        dest.writeParcelable(this.secondarySource, flags);
    }

    @Override
    public int describeContents() {
        // A value of 0 means no file descriptors are among the written values.
        return 0;
    }
}
