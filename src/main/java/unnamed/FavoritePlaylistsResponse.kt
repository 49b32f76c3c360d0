package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The playlists offered as favourites, each marked when it asks for payment.
 */
data class FavoritePlaylistsResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("playlists") val playlists: List<RawItem> = emptyList()
)
