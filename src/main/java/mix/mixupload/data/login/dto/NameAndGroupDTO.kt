package mix.mixupload.data.login.dto

import java.io.Serializable
import unnamed.JsonField

/**
 * The group property is read from the JSON key "parent", not "group".
 */
data class NameAndGroupDTO(
    @JsonField("name")
    val name: String?,
    @JsonField("parent")
    val group: String?
): Serializable
