package unnamed

/**
 * Posts Loading, then the closed ticket or the error. Other results leave Loading.
 */
internal suspend fun TicketDetailsViewModel.closeTicket() {
    stateLiveData.b(TicketDetailsState.Loading)
    val interactor = ticketsInteractor
    val result = interactor.closeTicket()
    if (result is Result2.Success) {
        stateLiveData.a(TicketDetailsState.TicketClosed(result.data as Ticket))
    } else if (result is Result2.Failure) {
        stateLiveData.a(TicketDetailsState.Error(result.error))
    }
}
