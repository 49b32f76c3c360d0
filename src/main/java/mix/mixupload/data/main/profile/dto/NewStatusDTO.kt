package mix.mixupload.data.main.profile.dto

import java.io.Serializable

import unnamed.ApiField

/**
 * Serializable because UserInfoDTO embeds it and is itself Serializable.
 */
data class NewStatusDTO(
    @ApiField("icon") val iconUrl: String,
    @ApiField("color") val colorHex: String
) : Serializable
