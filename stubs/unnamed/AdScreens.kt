package unnamed

import android.os.Bundle

/**
 * Stand-in for the ad screens that the track details open from ScreenHolder's ad states: a web ad
 * page by its id, and an interstitial that the main screen's router shows when the ad SDK asks
 * for it. There is no ad service here: no ad page opens, no router asks for the interstitial (so
 * that state only closes the screen), and the router shows nothing.
 */
fun startWebAddScreen(id: Int) {
}

val interstitialNeedMainScreenRouter: InterstitialRouteCheck? = null

interface InterstitialRouteCheck {
    fun needRoute(): Boolean

    fun getBundle(bundle: Bundle)
}

enum class MainScreen {
    INTERSTITIAL
}

class MainScreenRouter {
    fun navigateTo(screen: MainScreen, args: Bundle?, extras: Bundle) {
    }
}
