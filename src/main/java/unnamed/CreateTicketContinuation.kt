package unnamed

import android.widget.Toast

/**
 * Creates a ticket, with the selected photo attached when there is one,
 * and navigates to the ticket-created screen on success.
 */
suspend fun createTicket(viewModel: TicketCreateViewModel,
                         subject: String,
                         message: String,
                         contact: String) {
    viewModel.loadingLiveData.postValue(true)

    // The image variant is used only when photoUri is set, and it also needs the application
    // context.
    val result = viewModel.photoUri?.let { photoUri ->
        // with image
        viewModel.interactor
            .createTicketWithImage(subject, message, contact, photoUri, viewModel.application)
    } ?: run {
        // without image
        viewModel.interactor.createTicket(subject, message, contact)
    }

    // Loading is cleared before branching, so it is reset on both success and failure.
    viewModel.loadingLiveData.postValue(false)

    when (result) {
        is Result2.Success -> {
            // the back stack records the screen the user is taken to
            AppConfig.addScreen("TICKET_CREATED_SCREEN_KEY")

            // The previous-screen key is saved before navigating to that same screen.
            viewModel.navigation
                .postValue(MainNavigationParams("TICKET_CREATED_SCREEN_KEY", false, false, 0, 0, null, 62))
        }

        is Result2.Failure -> {
            Toast.makeText(viewModel.application, result.error, Toast.LENGTH_SHORT).show()
        }
    }
}
