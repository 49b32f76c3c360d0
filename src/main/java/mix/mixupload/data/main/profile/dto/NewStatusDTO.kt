/*
 * Status icon URL and color read by Gson, kept Serializable so UserInfoDTO containing it can
 * serialize.
 */
package mix.mixupload.data.main.profile.dto

import java.io.Serializable
import com.google.gson.annotations.SerializedName


data class NewStatusDTO(
    @SerializedName("icon") val iconUrl: String,
    @SerializedName("color") val colorHex: String
) : Serializable
