package unnamed

import com.google.gson.annotations.SerializedName

/**
 * An artist's or a label's profile as its screen shows it: name, picture, whether the user is
 * subscribed, and its playlists.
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
)
