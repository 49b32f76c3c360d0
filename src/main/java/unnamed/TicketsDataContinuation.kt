/*
 * Sets Loading synchronously, runs GetTicketsCall, then posts Data with the ticket list or Error;
 * other results leave Loading in place.
 */
package unnamed

suspend fun TicketsViewModel.getData() {
    navigation2.value = TicketsState.Loading
    val result = repository.execute(GetTicketsCall(repository))
    when (result) {
        is Result2.Success<*> -> navigation2.postValue(TicketsState.Data(result.data as List<Ticket>))
        is Result2.Failure -> navigation2.postValue(TicketsState.Error(result.error))
    }
}
