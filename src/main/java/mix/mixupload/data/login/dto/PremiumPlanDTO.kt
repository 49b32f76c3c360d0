package mix.mixupload.data.login.dto

import java.io.Serializable
import unnamed.JsonField

/**
 * dateEnds keeps "ends" as a raw string. lastPremiumPlanSubscriptionId comes from the key "last".
 */
data class PremiumPlanDTO(
    @JsonField("id")
    val id: Int,
    @JsonField("name")
    val name: String?,
    @JsonField("features")
    val features: List<String>?,
    @JsonField("ends")
    val dateEnds: String?,
    @JsonField("type")
    val type: String?,
    @JsonField("last")
    val lastPremiumPlanSubscriptionId: String?
): Serializable
