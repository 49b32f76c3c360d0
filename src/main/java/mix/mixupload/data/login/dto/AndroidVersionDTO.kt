package mix.mixupload.data.login.dto

import java.io.Serializable
import unnamed.JsonField

/**
 * Both fields are non-nullable, unlike the nullable fields of the other DTOs.
 */
data class AndroidVersionDTO(
    @JsonField("version_code")
    val versionCode: Int,
    @JsonField("force_update")
    val forceUpdate: Boolean
): Serializable
