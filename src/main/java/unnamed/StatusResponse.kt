package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The answer of a call that only reports whether it worked: "ok", or the error message to show.
 */
data class StatusResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
)
