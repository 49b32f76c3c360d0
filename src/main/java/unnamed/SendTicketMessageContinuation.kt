/*
 * Sends a ticket message, with the photo when photoUri is set, and reports Loading, then
 * MessageSent or Error, through the ticket LiveData.
 */
package unnamed

suspend fun TicketViewModel.sendTicketMessage(message: String) {
    getTicketLiveData().setValue(TicketDetailsEvent.Loading)
    val result = if (photoUri == null) {
        interactor.sendMessage(message)
    } else {
        interactor.sendMessageWithPhoto(message, photoUri!!, application)
    }
    if (result is Result2.Success) {
        val ticketLiveData = getTicketLiveData()
        val sentMessage = result.data as TicketMessage
        // The sent message is marked as the user's own, and removePhoto runs only on success, so a
        // failed send keeps the photo attached.
        sentMessage.isMine = true
        ticketLiveData.postValue(TicketDetailsEvent.MessageSent(sentMessage))
        removePhoto()
    } else if (result is Result2.Failure) {
        getTicketLiveData().postValue(TicketDetailsEvent.Error(result.error))
    }
}
