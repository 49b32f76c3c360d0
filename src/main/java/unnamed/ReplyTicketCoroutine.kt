package unnamed

class ReplyTicketCoroutine(
    private val interactor: TicketRepository,
    private val ticketId: String
) {
    suspend fun invokeSuspend() {
        // The request carries the stored device id and user token; the result of execute is
        // discarded.
        interactor.supportRepository.remote.execute(
            interactor.supportRepository.remote.service.replyTicket(
                interactor.supportRepository.deviceId,
                ticketId,
                interactor.supportRepository.getUserToken()
            ), interactor.supportRepository.remote.mapper
        )
    }
}
