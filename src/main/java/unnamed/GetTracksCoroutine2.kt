/*
 * Reloads the current player repository's items, caches them in PlaylistCache and publishes them
 * to the queue view model with a highlight position. The position is -1 unless highlighting was
 * requested and the view model has one. On failure it logs the exception, republishes the
 * repository's existing items if any, clears busy and posts an error message.
 */
package unnamed

import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException

class GetTracksCoroutine2(private val viewModel: QueueViewModel, private val withTrackHighlight: Boolean) {
    suspend fun invoke() {
        try {
            // With no current repository, !! throws and control goes to the generic catch below.
            val repository = MixPlayer.instance.getCurrentRepository()!!
            val tracks = repository.loadItems()
            PlaylistCache.instance.store(tracks)
            val position = if (withTrackHighlight) viewModel.getPosition() ?: -1 else -1
            viewModel.getTrackPosition().value = Pair(tracks, position)
            viewModel.getBusy().value = false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Crashlytics.logException(e)
            MixPlayer.instance.getCurrentRepository()?.items?.let {
                val position = if (withTrackHighlight) viewModel.getPosition() ?: -1 else -1
                viewModel.getTrackPosition().value = Pair(it, position)
            }
            viewModel.getBusy().value = false
            viewModel.errors.value = SessionManager.getResourceManager().getErrorMessage(e)
        }
    }
}
