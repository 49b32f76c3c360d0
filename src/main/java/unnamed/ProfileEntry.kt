package unnamed

import com.google.gson.annotations.SerializedName

/** One message of a support ticket: who wrote it, when, its text, its kind and its tags. */
data class ProfileEntry(
    @JvmField @SerializedName("author") val author: String = "",
    @JvmField @SerializedName("date") val date: String = "",
    @JvmField @SerializedName("title") val title: String = "",
    @JvmField @SerializedName("kind") val kind: String = "",
    @JvmField @SerializedName("tags") val tags: List<String> = emptyList()
)
