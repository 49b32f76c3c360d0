package unnamed

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Base of the repositories that call the server as the signed-in user: the token and language
 * that every call carries, and the user's profile.
 */
abstract class BaseRemoteSource<S : AccountRemoteSource>(val remote: S, val handler: StringResolver, val preferences: PreferenceStore) {

    abstract suspend fun getCurrentUser(forceRefresh: Boolean = false): ModelPayload

    suspend fun getUser(login: String): ModelPayload = remote.getUser(login, bearerToken())

    fun bearerToken(): String = preferences.getString("USER_TOKEN_V3_1") ?: ""

    fun currentLocale(): String = SessionManager.getLocale().language

    /** The file behind a content or file uri; the uri's own path when no file is found. */
    fun toFilePath(uri: Uri, context: Context): String {
        if (uri.scheme == "file") return uri.path ?: ""
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (column >= 0 && cursor.moveToFirst() && cursor.getString(column) != null) {
                return cursor.getString(column)
            }
        }
        return uri.path ?: ""
    }
}
