/*
 * Sets the send-to-friend dialog's view model class, screen tag and empty title. It caches
 * looked-up views by id, so each id is searched for in the view tree only once.
 */
package unnamed

import android.view.View

/**
 * The dialog that sends a track to a friend, shown from a track's actions.
 */
class MixDownloader : SendFriendFragment<ApplicationViewModelFactory>() {

    private val viewCache = HashMap<Int, View>()

    override fun getViewModelClass(): Class<ApplicationViewModelFactory> = ApplicationViewModelFactory::class.java

    override fun getTitle(): String = ""

    override fun getFragmentTag(): String = "SEND_FRIEND_SCREEN_KEY"

    @Suppress("UNCHECKED_CAST")
    override fun <V : View> findViewById(id: Int): V = viewCache.getOrPut(id) { requireView().findViewById(id) } as V

    override fun clearViewCache() {
        // Emptying the cache makes the next lookup search the current view again instead of
        // returning views from an old one.
        viewCache.clear()
    }

    companion object {
        @JvmStatic
        fun getInstance(): MixDownloader = MixDownloader()
    }
}
