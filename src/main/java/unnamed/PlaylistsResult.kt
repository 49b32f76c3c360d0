package unnamed

import com.google.gson.annotations.SerializedName

/**
 * An answer that carries playlists: its status, the error to show, and the playlists.
 */
data class PlaylistsResult(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val error: String? = null,
    @SerializedName("data") val list: List<PlaylistItem> = emptyList()
)
