/*
 * Loads playlists for the toggled offline flag and maps the sync result to screen state. Success
 * publishes the items with the current position and reads keptOffline again. Restricted registers
 * the pay drawer and navigates to it. Loading only turns progress on.
 */
package unnamed

suspend fun PlaylistViewModel.offlineToggled(args: Boolean) {
        when (val result = interactor.loadPlaylists(args, application)) {
            is SyncResult.Success -> {
                loadingEvents.value = false
                items.value = Pair(result.data, position)
                // Whether an offline copy is kept is read again only after a successful toggle.
                keptOffline.value = interactor.isKeptOffline()
            }
            is SyncResult.Restricted -> {
                loadingEvents.value = false
                AppConfig.addScreen("PAY_DRAWER_KEY")
                navigation.value = MainNavigationParams("PAY_DRAWER_KEY", false, false, 0, 0, null, 60)
            }
            is SyncResult.Loading -> {
                loadingEvents.value = true
            }
        }
    }
