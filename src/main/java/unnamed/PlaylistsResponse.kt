package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The answer of the playlists call: its status, the error message, and the user's playlists.
 */
data class PlaylistsResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: List<PlaylistItem> = emptyList()
)
