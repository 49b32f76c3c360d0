package mix.mixupload.data.login.dto

import java.io.Serializable
import unnamed.JsonField

/**
 * Both fields are nullable. urlName is read from the key "urlname".
 */
data class NameDTO(
    @JsonField("name")
    val name: String?,
    @JsonField("urlname")
    val urlName: String?
): Serializable
