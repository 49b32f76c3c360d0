package unnamed

import android.text.format.DateUtils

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
        } catch (e: Exception) {
            Result2.Failure(resources.getErrorMessage(e))
        }
}
