package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A page of a track's comments, oldest first.
 */
data class CommentsResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("result") val result: List<CommentDTO> = emptyList()
)
