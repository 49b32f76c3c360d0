package unnamed

import android.content.Context
import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException

/**
 * A track's details and comments. pager pages the comments of the chosen track; cache holds the
 * comments shown, and clearing it makes the next load start again from the first page.
 */
class CommentsRepository(errorMapper: StringResolver, @JvmField val pager: FriendsPager) :
    BaseRepository(errorMapper) {

    @JvmField val cache = ArrayList<CommentUiModel>()

    private var trackKey: String? = null

    fun selectTrack(key: String?) {
        if (key != trackKey) {
            cache.clear()
        }
        trackKey = key
        SessionManager.getPrefManager().preferences.edit()
            .putString("LAST_CHOSEN_TRACK_ID_FOR_INTERACTION", key).apply()
    }

    /**
     * The comments of the chosen track, or of the playing one when none is chosen.
     */
    suspend fun fetchComments(): Result2<List<CommentUiModel>> = try {
        val comments = pager.loadFriends(cache.isEmpty(), trackId())
        cache.clear()
        cache.addAll(comments)
        Result2.Success(ArrayList(cache))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Crashlytics.logException(e)
        Result2.Failure(errorMapper.getErrorMessage(e))
    }

    /**
     * Sends the comment, then loads the list again from the first page.
     */
    suspend fun addComment(comment: String): Result2<List<CommentUiModel>> {
        try {
            if (!pager.requestFriendAction(comment, trackId())) {
                throw ApiUnknownException()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Crashlytics.logException(e)
            return Result2.Failure(errorMapper.getErrorMessage(e))
        }
        cache.clear()
        return fetchComments()
    }

    /**
     * The track's file in its first format; without premium there is no download.
     */
    fun download(track: Track, context: Context, premium: Boolean) {
        if (premium) {
            downloadTrackFile(context, track, track.formats.keys.firstOrNull() ?: "mp3")
        }
    }

    private fun trackId(): String = trackKey ?: MixPlayer.currentTrack?.id ?: ""
}
