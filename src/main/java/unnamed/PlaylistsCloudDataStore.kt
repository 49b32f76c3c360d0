/*
 * Wraps the playlists API in suspending calls. getPlaylists requires an online session and returns
 * data only on an ok status. Any non-cancellation error from the call is logged to Crashlytics,
 * then rethrown as ApiException or ServiceUnavailableException. getPlaylistsToAddTrack hands its
 * request to the inherited runSafely along with an empty ok result.
 */
package unnamed

import com.crashlytics.android.Crashlytics
import kotlinx.coroutines.CancellationException

class PlaylistsCloudDataStore(val api: PlaylistsApi) : ApiRequestRunner() {

    val errorMapper: (String?) -> Exception = { message ->
        if (message.isNullOrEmpty()) ServiceUnavailableException() else ApiException(message)
    }

    /**
     * A null token is sent as an empty string.
     */
    suspend fun getPlaylistsWithFlag(json: String, token: String?): FavoritePlaylistsResponse =
        api.getPlaylistsWithFlag(json, token ?: "").await()

    suspend fun getPlaylists(userId: String?): List<PlaylistItem> {
        SessionManager.ensureOnline()
        return try {
            val resp = api.getPlaylists(userId)
                    .await()
            when {
                // The status check ignores case, so "OK" or "Ok" also count as success.
                resp.status.equals("ok", true) -> resp.data
                !resp.message.isNullOrEmpty() -> throw ApiException(resp.message)
                else -> throw ServiceUnavailableException()
            }
        } catch (e: CancellationException) {
            // Cancellation skips logging so the coroutine stops normally.
            throw e
        } catch (e: Exception) {
            Crashlytics.logException(e)
            when (e) {
                is ApiException -> throw e
                else -> throw ServiceUnavailableException()
            }
        }
    }

    suspend fun getPlaylistsToAddTrack(trackId: String, type: String):
            PlaylistsResult {
        return this.runSafely(PlaylistsResult("ok", null, emptyList())) {
            api.getPlaylistsToAddTrack(trackId, type)
        }
    }
}
