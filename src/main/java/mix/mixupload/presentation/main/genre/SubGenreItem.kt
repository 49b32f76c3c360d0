/*
 * Parcelable data holder for a sub-genre entry with display text, a value, a mutable selection
 * flag and a style-part flag. writeToParcel and CREATOR must keep the same field order: two
 * strings, then two booleans stored as ints.
 */
package mix.mixupload.presentation.main.genre

import android.os.Parcel
import android.os.Parcelable

data class SubGenreItem(val text: String?,
                        val value: String?,
                        var selected: Boolean = false,
                        val isStylePart: Boolean = true) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SubGenreItem> {
            override fun createFromParcel(source: Parcel): SubGenreItem {
                // Reads in the exact order that writeToParcel wrote, and any nonzero int becomes
                // true.
                return SubGenreItem(
                        source.readString(),
                        source.readString(),
                        source.readInt() != 0,
                        source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SubGenreItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeString(value)
        // Each boolean is written as 1 or 0 with writeInt, which matches the nonzero check on
        // read.
        writeInt((if (selected) 1 else 0))
        writeInt((if (isStylePart) 1 else 0))
    }
}
