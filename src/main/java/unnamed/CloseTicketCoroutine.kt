package unnamed

class CloseTicketCoroutine(private val ticketRepository: TicketRepository) {
    suspend fun runSuspend() {
        val store = ticketRepository.ticketsStore
        val repoSupport = store.repoSupport
        val deviceId = store.getDeviceId()
        val userToken = store.getUserToken()
        // Device id and user token come from the tickets store. The call runs through
        // repoSupport.execute with its remote.
        repoSupport.execute(
            repoSupport.api.closeTicket(deviceId, userToken),
            repoSupport.remote
        )
    }
}
