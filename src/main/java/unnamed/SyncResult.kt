package unnamed

/**
 * What switching a playlist's offline mode gave: the tracks to show, no premium plan (the pay
 * screen opens), or its downloads started (the list keeps loading).
 */
sealed class SyncResult {
    data class Success(val data: List<Track>) : SyncResult()
    object Restricted : SyncResult()
    object Loading : SyncResult()
}
