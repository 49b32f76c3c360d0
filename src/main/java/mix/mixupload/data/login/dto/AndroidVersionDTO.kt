/*
 * Carries the server's Android version info: a version code and whether an update is forced.
 */
package mix.mixupload.data.login.dto

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AndroidVersionDTO(
    @SerializedName("version_code")
    val versionCode: Int,
    @SerializedName("force_update")
    val forceUpdate: Boolean
): Serializable
