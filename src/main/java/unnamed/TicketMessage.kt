package unnamed

/** A ticket with its conversation; [isMine] marks a message the user has just sent. */
data class TicketMessage(
    @JvmField val ticket: Ticket,
    @JvmField val items: List<ProfileItem>,
    @JvmField var isMine: Boolean = false
)
