/*
 * Carries a sub-genre selection with an optional value, playlist ending and date through a Parcel.
 * writeToParcel and createFromParcel must handle the fields in the same order: value, the nested
 * SubGenreItem, playlistEnding, chosenDate.
 */
package mix.mixupload.data.main.genre

import android.os.Parcel
import android.os.Parcelable

import mix.mixupload.presentation.main.genre.SubGenreItem

data class SubGenreSavedData(
    val value: String?,
    val subgenreItem: SubGenreItem,
    val playlistEnding: String?,
    val chosenDate: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(value)
            // The item writes its fields inline with no length or marker, so reading depends on
            // SubGenreItem.CREATOR consuming exactly these fields before the next string.
            subgenreItem.writeToParcel(this, 0)
            writeString(playlistEnding)
            writeString(chosenDate)
        }
    }

    /**
     * Naming the companion CREATOR yields the static CREATOR field that Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<SubGenreSavedData> {
        override fun createFromParcel(parcel: Parcel): SubGenreSavedData {
            return SubGenreSavedData(
                parcel.readString(),
                SubGenreItem.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubGenreSavedData?> = arrayOfNulls(size)
    }

}
