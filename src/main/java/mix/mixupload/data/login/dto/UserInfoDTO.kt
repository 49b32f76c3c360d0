/*
 * Holds user account data that Gson fills from JSON keys such as user_id and status_new; it and
 * its nested NewStatusDTO are both Serializable, so the whole record can be Java-serialized.
 */
package mix.mixupload.data.login.dto

import java.io.Serializable

import mix.mixupload.data.main.profile.dto.NewStatusDTO
import com.google.gson.annotations.SerializedName


data class UserInfoDTO(
    @SerializedName("login") var login: String,
    @SerializedName("user_id") var id: String,
    @SerializedName("status") val premiumStatus: String,
    @SerializedName("status_new") val statusNew: NewStatusDTO,
    @SerializedName("styles") val styles: String,
    @SerializedName("avatar") var avatarUrl: String,
    @SerializedName("mail_confirmed") var mailConfirmed: Boolean
) : Serializable
