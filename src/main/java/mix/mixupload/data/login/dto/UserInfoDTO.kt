package mix.mixupload.data.login.dto

import java.io.Serializable

import mix.mixupload.data.main.profile.dto.NewStatusDTO

import unnamed.ApiField

/**
 * Serializable, so NewStatusDTO must stay Serializable too, or serializing this object throws at
 * runtime.
 */
data class UserInfoDTO(
    @ApiField("login") var login: String,
    @ApiField("user_id") var id: String,
    @ApiField("status") val premiumStatus: String,
    @ApiField("status_new") val statusNew: NewStatusDTO,
    @ApiField("styles") val styles: String,
    @ApiField("avatar") var avatarUrl: String,
    @ApiField("mail_confirmed") var mailConfirmed: Boolean
) : Serializable
