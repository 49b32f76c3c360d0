package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The feed settings as the server keeps them: style part ids, and id to name for the rest.
 */
data class FeedSettingsResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("styles") val styles: List<String>? = null,
    @SerializedName("artists") val artists: Map<String, String>? = null,
    @SerializedName("labels") val labels: Map<String, String>? = null,
    @SerializedName("users") val users: Map<String, String>? = null
)
