/*
 * Retrofit interface and Gson response types for the ticket endpoints, plus three wrappers that
 * run a call on a coroutine context and turn any status other than "ok" into ApiErrorException
 * carrying the server's message. The tickets list, a ticket's conversation and the status check
 * for create, reply and close calls each go through executeChecked from ApiRequestRunner.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The support tickets as the server keeps them. */
class TicketsCloudDataStore(val api: Api) : ApiRequestRunner() {

    /**
     * Fetching the list and one ticket runs here, on the IO dispatcher; submit takes its context
     * from the caller.
     */
    val dispatcher: CoroutineContext = Dispatchers.IO

    interface Api {
        @FormUrlEncoded
        @POST("api2/tickets")
        fun fetchTickets(@Field("token") token: String, @Field("lang") lang: String): ApiCall<TicketsResponse>

        @FormUrlEncoded
        @POST("api2/ticket")
        fun loginWithToken(@Field("ticket_id") ticketId: String, @Field("token") token: String): ApiCall<ProfileResponse>

        /**
         * Same endpoint as send, with the image added as one more form field.
         */
        @FormUrlEncoded
        @POST("api2/ticket/create")
        fun uploadWithImage(@Field("topic") topic: String, @Field("email") email: String, @Field("message") message: String,
                            @Field("token") token: String, @Field("image") image: String): ApiCall<StatusResponse>

        @FormUrlEncoded
        @POST("api2/ticket/create")
        fun send(@Field("topic") topic: String, @Field("email") email: String, @Field("message") message: String,
                 @Field("token") token: String): ApiCall<StatusResponse>

        /**
         * Posts a reply, with an image field, to the ticket given by id.
         */
        @FormUrlEncoded
        @POST("api2/ticket/reply")
        fun uploadImage(@Field("ticket_id") ticketId: String, @Field("message") message: String,
                        @Field("token") token: String, @Field("image") image: String): ApiCall<StatusResponse>

        @FormUrlEncoded
        @POST("api2/ticket/close")
        fun closeTicket(@Field("ticket_id") ticketId: String, @Field("token") token: String): ApiCall<StatusResponse>
    }

    /** The user's tickets, the topics a new ticket can take and the average answer time. */
    data class TicketsResponse(
        @SerializedName("status") val status: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("topics") val topics: List<String> = emptyList(),
        @SerializedName("average_response_time") val averageResponseTime: Int = 0,
        @SerializedName("items") val items: List<TicketDTO> = emptyList()
    )

    /**
     * Every field has a default, so Gson leaves none null when the server omits it.
     */
    data class TicketDTO(
        @SerializedName("id") val id: String = "",
        @SerializedName("topic") val topic: String = "",
        @SerializedName("time") val time: String = "",
        @SerializedName("status_code") val statusCode: Int = 0,
        @SerializedName("status") val status: String = "",
        @SerializedName("avatar") val avatarUrl: String = ""
    )

    /** The ticket's conversation; a refusal throws [ApiErrorException] with the server's message. */
    suspend fun loginWithToken(ticketId: String, token: String): ProfileResponse =
        executeChecked(dispatcher) {
            val response = TicketMessagesCoroutine(this, ticketId, token)
            /**
             * The check ignores case, so "OK" passes; a null status fails, since equals on a null
             * receiver is true only when the other side is null too.
             */
            if (!response.status.equals("ok", ignoreCase = true)) {
                throw ApiErrorException(response.message)
            }
            response
        }

    /** True when the server took the message; a refusal throws with its message. */
    suspend fun submit(call: ApiCall<StatusResponse>, context: CoroutineContext): Boolean =
        executeChecked(context) {
            val response = call.await()
            if (!response.status.equals("ok", ignoreCase = true)) {
                throw ApiErrorException(response.message)
            }
            // Only true is ever returned; a refused or failed call throws instead.
            true
        }

    /** A refusal throws [ApiErrorException] with the server's message. */
    suspend fun fetchTickets(token: String, lang: String): TicketsResponse =
        executeChecked(dispatcher) {
            // Unlike submit, always uses the IO dispatcher.
            val response = TicketsCoroutine(this, token, lang)
            if (!response.status.equals("ok", ignoreCase = true)) {
                throw ApiErrorException(response.message)
            }
            response
        }
}
