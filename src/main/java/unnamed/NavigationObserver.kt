package unnamed

import androidx.lifecycle.Observer

/** Hands each navigation event to the activity that shows the screens. */
class NavigationObserver(private val listener: NavigationListener) : Observer<NavigationEvent> {
    override fun onChanged(event: NavigationEvent) {
        listener.onNavigate(event)
    }
}
