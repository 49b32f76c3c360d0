package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Artists, labels or users found for a feed settings search.
 */
data class FilterOptionsResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: List<FilterOption>? = null
) {
    data class FilterOption(@SerializedName("id") val id: String, @SerializedName("name") val name: String)
}
