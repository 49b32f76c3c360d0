package unnamed

class CloseTicketCoroutine(private val ticketRepository: TicketRepository) {
    suspend fun runSuspend() {
        val store = ticketRepository.supportRepository
        val repoSupport = store.remote
        val deviceId = store.deviceId
        val userToken = store.userToken
        // Device id and user token come from the tickets store. The call runs through
        // repoSupport.submit on its dispatcher.
        repoSupport.submit(
            repoSupport.api.closeTicket(deviceId, userToken),
            repoSupport.dispatcher
        )
    }
}
