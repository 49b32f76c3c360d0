/*
 * Holds a playlist's name, URL and selection flag, with value equality over all three fields. It
 * implements Parcelable so instances can travel through bundles and intents. writeToParcel and
 * ParcelCreator must keep the same field order: name, url, then the flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Playlist entry with a name, a URL and a selection flag.
 */
public final class LabelPlaylist implements Parcelable {

  public final String name;
  public final String url;
  public boolean isSelected;

  /**
   * Android looks up this field by the name CREATOR to rebuild instances from a Parcel.
   */
  public static final Creator CREATOR = new ParcelCreator();

  public LabelPlaylist(String title, String path, boolean isSelected) {
    this.name = title;
    this.url = path;
    this.isSelected = isSelected;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * isSelected takes part in equality, so toggling it changes both equals and hashCode. An
   * instance should not be toggled while it sits in a hashed collection.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof LabelPlaylist)) {
        return false;
      }
      LabelPlaylist that = (LabelPlaylist) other;
      if (!Intrinsics.areEqual(this.name, that.name) || !Intrinsics.areEqual(this.url, that.url)
          || this.isSelected != that.isSelected) {
        return false;
      }
    }
    return true;
  }

  public int hashCode() {
    int urlHash = 0;
    // The hash is (nameHash * 31 + urlHash) * 31 + flag. For example, null name and url with
    // isSelected true gives (0 + 0) * 31 + 1 = 1.
    int nameHash = (name != null ? name.hashCode() : 0) * 31;
    if (url != null) {
      urlHash = url.hashCode();
    }

    int result = urlHash + nameHash;
    int selectedHash = isSelected ? 1 : 0;

    return result * 31 + selectedHash;
  }

  public String toString() {
    StringBuilder builder = Strings.newBuilder("LabelPlaylist(name=");
    builder.append(name);
    builder.append(", url=");
    builder.append(url);
    builder.append(", isSelected=");
    return builder.append(isSelected).append(")").toString();
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeString(this.url);
    // The boolean is stored as 1 or 0 and read back as any non-zero value.
    dest.writeInt(isSelected ? 1 : 0);
  }

  public static final class ParcelCreator implements Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
      // Arguments are evaluated left to right, which matches the write order of name, url, flag.
      return new LabelPlaylist(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
      return new LabelPlaylist[size];
    }
  }
}
