/*
 * Describes a selectable playlist entry that can be written to and rebuilt from a Parcel: three
 * strings, a fixed premium flag and a mutable selection flag. equals, hashCode and toString cover
 * all five fields, so calling setSelected changes both equality and hash; an instance stored as a
 * key in a hash-based collection keeps its old bucket if toggled while inside.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilePlaylist implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ProfilePlaylistCreator();

    public final String id;

    public final String name;

    public final String url;

    public final boolean isPremiumRequired;

    /**
     * The only mutable field, changed through setSelected.
     */
    public boolean isSelected;

    public ProfilePlaylist(String id, String name, String url, boolean isPremiumRequired, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.isPremiumRequired = isPremiumRequired;
        this.isSelected = isSelected;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public final boolean isPremiumRequired() {
        return this.isPremiumRequired;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProfilePlaylist) {
                ProfilePlaylist playlist = (ProfilePlaylist) other;
                // Intrinsics.areEqual treats two nulls as equal, so playlists whose matching
                // strings are both null still compare equal.
                if (!Intrinsics.areEqual(this.id, playlist.id) || !Intrinsics.areEqual(this.name, playlist.name) || !Intrinsics.areEqual(this.url, playlist.url) || this.isPremiumRequired != playlist.isPremiumRequired || this.isSelected != playlist.isSelected) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String value = this.id;
        int result;
        if (value != null) {
            result = value.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        value = this.name;
        if (value != null) {
            result += value.hashCode();
        }

        result *= 31;
        value = this.url;
        if (value != null) {
            result += value.hashCode();
        }

        result *= 31;
        // Booleans hash as 1 or 0; for example all-null strings with premium true and selected
        // false give ((0 × 31 + 1) × 31) + 0 = 31.
        int flagHash = this.isPremiumRequired ? 1 : 0;

        result = (result + flagHash) * 31;
        flagHash = this.isSelected ? 1 : 0;

        return flagHash + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("ProfilePlaylist(id=").append(this.id).append(", name=").append(this.name).append(", url=").append(this.url).append(", isPremiumRequired=");
        builder.append(this.isPremiumRequired);
        builder.append(", isSelected=");
        return builder.append(this.isSelected).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.url);
        byte falseValue = (byte) 0;
        byte flag;
        if (this.isPremiumRequired) {
            flag = (byte) 1;
        } else {
            flag = (byte) 0;
        }

        // Flags are written as ints of 1 or 0, and createFromParcel reads them back with readInt()
        // != 0, so the write order here (id, name, url, premium, selected) must match the read
        // order there.
        parcel.writeInt(flag);
        flag = falseValue;
        if (this.isSelected) {
            flag = (byte) 1;
        }

        parcel.writeInt(flag);
    }

    public static final class ProfilePlaylistCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads follow the write order of
            // writeToParcel.
            return new ProfilePlaylist(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0);
        }

        @Override
        public Object[] newArray(int size) {
            return new ProfilePlaylist[size];
        }
    }
}
