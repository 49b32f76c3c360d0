/*
 * Closes the ticket through the interactor, emitting Loading first, then TicketClosed with the
 * returned ticket or an Error event.
 */
package unnamed

internal suspend fun TicketViewModel.closeTicket() {
    ticketLiveData.setValue(TicketDetailsEvent.Loading)
    val interactor = TicketViewModel.interactorOf(this)
    val result = interactor.closeTicket()
    if (result is Result2.Success) {
        ticketLiveData.postValue(TicketDetailsEvent.TicketClosed(result.data as Ticket))
    } else if (result is Result2.Failure) {
        ticketLiveData.postValue(TicketDetailsEvent.Error(result.error))
    }
}
