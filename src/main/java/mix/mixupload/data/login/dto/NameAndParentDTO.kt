package mix.mixupload.data.login.dto

import java.io.Serializable
import unnamed.JsonField

/**
 * All three fields are nullable. urlName comes from the key "urlname".
 */
data class NameAndParentDTO(
    @JsonField("name")
    val name: String?,
    @JsonField("parent")
    val parent: String?,
    @JsonField("urlname")
    val urlName: String?
): Serializable
