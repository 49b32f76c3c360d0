package unnamed

suspend fun TicketDetailsViewModel.sendTicketMessage(message: String) {
    getTicketLiveData().b(TicketDetailsEvent.Loading)
    // A message with an attached photo goes through the upload call; otherwise only the text is
    // sent.
    val result = if (photoUri == null) {
        interactor.sendMessage(message)
    } else {
        interactor.sendMessageWithPhoto(message, photoUri!!, getApplication())
    }
    if (result is RequestResult.Success) {
        val ticketLiveData = getTicketLiveData()
        val sentMessage = result.data as TicketMessage
        // Marked as the user's own message before it is published.
        sentMessage.isMine = true
        ticketLiveData.a(TicketDetailsEvent.MessageSent(sentMessage))
        // The photo is cleared only after success, so a failed send keeps the attachment.
        clearPhotoUri()
    } else if (result is RequestResult.Error) {
        getTicketLiveData().a(TicketDetailsEvent.Error(result.error))
    }
}
