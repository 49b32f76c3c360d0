package unnamed

import android.content.Context
import android.net.Uri

/**
 * Uploads the reply attachment through the interactor's support repository.
 */
suspend fun replyTicket(interactor: TicketsInteractor, replyText: String?, attachment: Uri?, context: Context) {
    // replyText and attachment may both be null and are passed on unchanged.
    interactor.supportRepository.uploadImage(replyText, attachment, context)
}
