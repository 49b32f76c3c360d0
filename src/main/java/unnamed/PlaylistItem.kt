package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A playlist as the server sends it (in the sign-in answer and the playlists call).
 */
data class PlaylistItem(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("access_type") val accessType: String = ""
) : Serializable
