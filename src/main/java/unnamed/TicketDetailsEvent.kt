package unnamed

/** What the ticket screen shows: loading, the conversation, a sent message, the closed ticket, or an error. */
sealed class TicketDetailsEvent {
    object Loading : TicketDetailsEvent()
    data class Content(@JvmField val message: TicketMessage) : TicketDetailsEvent()
    data class MessageSent(@JvmField val message: TicketMessage) : TicketDetailsEvent()
    data class TicketClosed(@JvmField val ticket: Ticket) : TicketDetailsEvent()
    data class Error(@JvmField val message: String?) : TicketDetailsEvent()
}
