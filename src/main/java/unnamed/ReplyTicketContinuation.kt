package unnamed

import android.content.Context
import android.net.Uri

/**
 * Uploads the reply attachment through the interactor's support repository.
 */
suspend fun replyTicket(interactor: TicketRepository, replyText: String, attachment: Uri, context: Context) {
    interactor.supportRepository.uploadImage(replyText, attachment, context)
}
