package unnamed

/** Shows the screen that a navigation event names. */
interface NavigationListener {
    fun onNavigate(event: NavigationEvent)
}
