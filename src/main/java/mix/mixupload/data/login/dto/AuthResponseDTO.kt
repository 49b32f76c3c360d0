package mix.mixupload.data.login.dto

import java.io.Serializable
import unnamed.PlaylistItem
import unnamed.JsonField

/**
 * Every field is nullable, so callers must handle each section being null. The lookup maps are
 * keyed by string IDs, and "types" fills trackTypes. Java serialization also needs the map, list
 * and PlaylistItem instances to be serializable.
 */
data class AuthResponseDTO(
    @JsonField("status")
    val status: String?,
    @JsonField("message")
    val message: String?,
    @JsonField("android_version")
    val androidVersion: AndroidVersionDTO?,
    @JsonField("premium_plan")
    val premiumPlan: PremiumPlanDTO?,
    @JsonField("token")
    val token: String?,
    @JsonField("user_info")
    val userInfo: UserInfoDTO?,
    @JsonField("styleparts")
    val styleParts: Map<String, NameAndParentDTO>?,
    @JsonField("styles")
    val styles: Map<String, NameDTO>?,
    @JsonField("tags")
    val tags: Map<String, NameAndGroupDTO>?,
    @JsonField("types")
    val trackTypes: Map<String, NameDTO>?,
    @JsonField("playlists")
    val playlists: List<PlaylistItem>?,
    @JsonField("jobs")
    val jobs: Map<String, String>?,
    @JsonField("countries")
    val countries: Map<String, String>?,
): Serializable
