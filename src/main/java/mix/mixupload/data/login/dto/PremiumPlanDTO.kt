/*
 * Describes a premium plan from the server: id, name, features, end date and type.
 */
package mix.mixupload.data.login.dto

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The JSON key last fills lastPremiumPlanSubscriptionId, and the end date stays an unparsed
 * string.
 */
data class PremiumPlanDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("features")
    val features: List<String>?,
    @SerializedName("ends")
    val dateEnds: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("last")
    val lastPremiumPlanSubscriptionId: String?
): Serializable
