/*
 * Carries the profile through a Parcel by hand. writeToParcel writes the six texts, the subscribed
 * flag as an int, the subscriber count and the playlists, and CREATOR reads them back in the same
 * order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An artist's or a label's profile as its screen shows it: name, picture, whether the user is
 * subscribed, and its playlists; or the server's message when it refused.
 */
data class ArtistProfile(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("avatar") val avatar: String = "",
    @SerializedName("urlname") val slug: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("subscribed") val isSubscribed: Boolean = false,
    @SerializedName("subscribers") val subscribersCount: String = "",
    @SerializedName("playlists") val playlists: ArrayList<LabelPlaylist> = ArrayList()
) : Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
     * parcel, and a profile read back from a Parcel has no message.
     */
    @SerializedName("message") var message: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is id, name, avatar, slug, description, url, and createFromParcel reads
        // texts[0] to texts[5] in that order.
        for (text in listOf(id, name, avatar, slug, description, url)) dest.writeString(text)
        dest.writeInt(if (isSubscribed) 1 else 0)
        dest.writeString(subscribersCount)
        dest.writeList(playlists as List<Any?>)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArtistProfile> {
            override fun createFromParcel(source: Parcel): ArtistProfile {
                val texts = List(6) { source.readString() ?: "" }
                // Any nonzero int reads back as subscribed, the reverse of the 1 or 0 that is
                // written.
                val subscribed = source.readInt() != 0
                val subscribers = source.readString() ?: ""
                val playlists = ArrayList<LabelPlaylist>()
                // LabelPlaylist's class loader lets readList rebuild the playlist elements.
                source.readList(playlists as MutableList<Any?>, LabelPlaylist::class.java.classLoader)
                return ArtistProfile(texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], subscribed, subscribers, playlists)
            }

            override fun newArray(size: Int): Array<ArtistProfile?> = arrayOfNulls(size)
        }
    }
}
