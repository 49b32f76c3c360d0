package unnamed

/** The call that loads the user's tickets, run through [TicketRepository.execute]. */
class GetTicketsCall(private val interactor: TicketRepository) {
    suspend operator fun invoke(): List<Ticket> = interactor.supportRepository.fetchTickets()
}
