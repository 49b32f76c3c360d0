package unnamed

import android.content.Context
import android.net.Uri
import android.text.format.DateUtils
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The support interactor: runs the ticket calls and turns a failure into its message. The topics
 * a new ticket can take are kept in [ticketTopics].
 */
class TicketRepository(
    val supportRepository: SupportRepository,
    val resources: StringResolver
) {

    val ticketTopics = TopicSource(supportRepository.preferences)

    /** The stored ticket topics, read once into [cache]. */
    class TopicSource(val preferences: PreferenceStore) {
        val cache = ArrayList<String>()
    }

    /** The usual time the support takes to answer, as the tickets list last reported it. */
    fun name(): String = DateUtils.formatElapsedTime(
        supportRepository.preferences.preferences.getInt("AVERAGE_RESPONSE_TIME_IN_SECONDS", 0).toLong()
    )

    suspend fun execute(call: GetTicketsCall): Result2<List<Ticket>> =
        try {
            Result2.Success(call())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result2.Failure(resources.getErrorMessage(e))
        }

    suspend fun createTicket(subject: String, message: String, contact: String): Result2<Boolean> =
        attempt { suspendCoroutineUninterceptedOrReturn { PlaylistSaveAction(this, subject, message, contact).fetchData(it) } }

    suspend fun createTicketWithImage(subject: String, message: String, contact: String, photoUri: Uri, context: Context): Result2<Boolean> =
        attempt { supportRepository.uploadWithImage(subject, message, contact, photoUri, context) }

    /** The open ticket (the screen's argument) with its conversation. */
    suspend fun loadTicket(): Result2<TicketMessage> = attempt { FlowDelegate(this).fetchData() }

    /** Closes the open ticket; gives it back as the server then shows it. */
    suspend fun closeTicket(): Result2<Ticket> = attempt {
        CloseTicketCoroutine(this).runSuspend()
        supportRepository.loginWithToken().ticket
    }

    /** Replies to the open ticket; gives the conversation with the reply. */
    suspend fun sendMessage(message: String): Result2<TicketMessage> = attempt {
        ReplyTicketCoroutine(this, message).invokeSuspend()
        supportRepository.loginWithToken()
    }

    suspend fun sendMessageWithPhoto(message: String, photoUri: Uri, context: Context): Result2<TicketMessage> = attempt {
        replyTicket(this, message, photoUri, context)
        supportRepository.loginWithToken()
    }

    private suspend fun <T> attempt(block: suspend () -> T): Result2<T> =
        try {
            Result2.Success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result2.Failure(resources.getErrorMessage(e))
        }
}
