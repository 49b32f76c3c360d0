/*
 * Holds a name and a URL name; AuthResponseDTO uses it for its styles and types values.
 */
package mix.mixupload.data.login.dto

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class NameDTO(
    @SerializedName("name")
    val name: String?,
    @SerializedName("urlname")
    val urlName: String?
): Serializable
