package unnamed

/** Turns the server's tickets into the list's tickets. */
class ContactRepository {

    fun map(items: List<TicketsCloudDataStore.TicketDTO>): List<Ticket> = findContacts(items)

    fun findContacts(items: List<TicketsCloudDataStore.TicketDTO>): List<Ticket> =
        items.map { Ticket(it.id, it.topic, it.time, it.statusCode, it.status, it.avatarUrl) }
}
