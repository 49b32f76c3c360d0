package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The users found by a search.
 */
data class FriendsResult(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: List<FriendsApi.UserDTO> = emptyList()
)
