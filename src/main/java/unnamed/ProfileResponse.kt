package unnamed

import com.google.gson.annotations.SerializedName

/** A support ticket's conversation as the server answers it: the ticket and its entries. */
data class ProfileResponse(
    @JvmField @SerializedName("status") val status: String? = null,
    @JvmField @SerializedName("message") val message: String? = null,
    @JvmField @SerializedName("ticket") val contactIds: TicketsCloudDataStore.TicketDTO = TicketsCloudDataStore.TicketDTO(),
    @JvmField @SerializedName("entries") val entries: List<ProfileEntry> = emptyList()
)
