/*
 * Describes a named entry with a parent and a URL name; AuthResponseDTO uses it for the values of
 * its styleparts map.
 */
package mix.mixupload.data.login.dto

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class NameAndParentDTO(
    @SerializedName("name")
    val name: String?,
    @SerializedName("parent")
    val parent: String?,
    @SerializedName("urlname")
    val urlName: String?
): Serializable
