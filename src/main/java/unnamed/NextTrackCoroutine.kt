/*
 * Loads the next page of the current player repository, doing nothing when there is none; it
 * rethrows cancellation and logs every other failure.
 */
package unnamed

import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException

class NextTrackCoroutine {

    suspend operator fun invoke() {
        try {
            val repo = MixPlayer.instance.getCurrentRepository() ?: return

            repo.loadItems()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
