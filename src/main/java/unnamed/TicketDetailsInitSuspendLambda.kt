/*
 * Loads a ticket through the view model's interactor and publishes Loading, then either Content or
 * Error, to ticketLiveData.
 */
package unnamed

class TicketDetailsInitSuspendLambda(
    private val viewModel: TicketViewModel
) {
    suspend operator fun invoke() {
        // Loading is set directly while the later updates are posted, so it is in place before the
        // fetch begins.
        viewModel.ticketLiveData.value = TicketDetailsEvent.Loading

        when (val result = viewModel.interactor.loadTicket()) {
            is Result2.Success -> {
                val ticket = result.data

                viewModel.ticketLiveData.postValue(TicketDetailsEvent.Content(ticket))

                // uriLiveData receives photoUri only when statusCode differs from 2.
                if (ticket.ticket.statusCode != 2) {
                    viewModel.uriLiveData.postValue(viewModel.photoUri)
                }
            }

            is Result2.Failure -> {
                viewModel.ticketLiveData.postValue(TicketDetailsEvent.Error(
                    result.error
                ))
            }
        }
    }
}
