package unnamed

/** What the tickets list shows: loading, the tickets, or an error. */
sealed class TicketsState {
    object Loading : TicketsState()
    data class Data(val tickets: List<Ticket>) : TicketsState()
    data class Error(val message: String?) : TicketsState()
}
