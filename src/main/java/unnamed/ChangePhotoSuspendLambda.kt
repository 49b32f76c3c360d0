/*
 * Uploads the image at uri as the account avatar through the account repository.
 */
package unnamed

import android.content.Context
import android.net.Uri

suspend fun changePhoto(repository: MyProfileInteractor, uri: Uri, context: Context) {
    repository.accountRepository.uploadAvatar(uri, context)
}
