/*
 * Builds an upload-image call for the ticket from the stored device id and user token. It then
 * passes the result to submit along with the remote dispatcher.
 */
package unnamed

class ReplyTicketCoroutine(
    private val interactor: TicketRepository,
    private val ticketId: String
) {
    suspend fun invokeSuspend() {
        interactor.supportRepository.remote.submit(
            interactor.supportRepository.remote.api.uploadImage(
                interactor.supportRepository.deviceId,
                ticketId,
                interactor.supportRepository.userToken, ""
            ), interactor.supportRepository.remote.dispatcher
        )
    }
}
