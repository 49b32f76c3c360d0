package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide scope of work that outlives a screen: loading the next page of the player queue
 * and the offline download queue.
 */
object AppScopes : CoroutineScope {

    override val coroutineContext = SupervisorJob() + Dispatchers.Main

    @JvmField
    val scope: CoroutineScope = this
}
