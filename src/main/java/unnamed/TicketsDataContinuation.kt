package unnamed

suspend fun TicketsViewModel.getData() {
    // Loading is posted before the call; any other result type leaves the state at Loading.
    navigation.b(TicketsState.Loading)
    val result = interactor.execute(GetTicketsCall(interactor))
    when (result) {
        is Result2.Success<*> -> navigation.a(TicketsState.Data(result.data as List<Ticket>))
        is Result2.Failure -> navigation.a(TicketsState.Error(result.error))
    }
}
