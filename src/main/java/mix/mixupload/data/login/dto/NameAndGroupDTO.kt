/*
 * Holds a name and a group, where the group is read from the JSON key parent.
 */
package mix.mixupload.data.login.dto

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class NameAndGroupDTO(
    @SerializedName("name")
    val name: String?,
    @SerializedName("parent")
    val group: String?
): Serializable
