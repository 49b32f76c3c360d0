package unnamed

suspend fun PlaylistViewModel.offlineToggled(args: Boolean) {
        // Restricted opens the pay drawer. Loading keeps the spinner on and leaves items
        // unchanged.
        when (val result = interactor.toggleOffline(args, sessionId)) {
            is SyncResult.Success -> {
                loading.value = false
                items.value = Pair(result.data, identifier)
                // Paid access is granted only after a successful toggle.
                grantPaidAccess()
            }
            is SyncResult.Restricted -> {
                loading.value = false
                UserSession.update("PAY_DRAWER_KEY")
                navigation.value = MainNavigationParams("PAY_DRAWER_KEY", false)
            }
            is SyncResult.Loading -> {
                loading.value = true
            }
        }
    }
