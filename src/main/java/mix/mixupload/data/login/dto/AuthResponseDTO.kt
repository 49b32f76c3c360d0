/*
 * Holds the authentication reply as Gson parses it: status, message, token, user and plan data,
 * plus lookup tables keyed by string.
 */
package mix.mixupload.data.login.dto

import java.io.Serializable
import unnamed.PlaylistItem
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a JSON key that is absent parses to null; the JSON key types fills
 * trackTypes, and styleparts fills styleParts.
 */
data class AuthResponseDTO(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("android_version")
    val androidVersion: AndroidVersionDTO?,
    @SerializedName("premium_plan")
    val premiumPlan: PremiumPlanDTO?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("user_info")
    val userInfo: UserInfoDTO?,
    @SerializedName("styleparts")
    val styleParts: Map<String, NameAndParentDTO>?,
    @SerializedName("styles")
    val styles: Map<String, NameDTO>?,
    @SerializedName("tags")
    val tags: Map<String, NameAndGroupDTO>?,
    @SerializedName("types")
    val trackTypes: Map<String, NameDTO>?,
    @SerializedName("playlists")
    val playlists: List<PlaylistItem>?,
    @SerializedName("jobs")
    val jobs: Map<String, String>?,
    @SerializedName("countries")
    val countries: Map<String, String>?,
): Serializable
