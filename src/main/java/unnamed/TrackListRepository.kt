/*
 * Fetches a track list by id once, keeps the mapped result in memory, and on each call hands a
 * capped prefix to the local store and back to the caller.
 */
package unnamed

import java.util.ArrayList
import java.util.HashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TrackListRepository(
    @JvmField val remoteSource: ItemRepository,
    @JvmField val localStore: RealmEntryStore,
    @JvmField val repo: TrackMapper,
    @JvmField val preferences: PreferenceStore
) {
    // Mapped tracks per id, so each list is fetched from the remote source only once.
    @JvmField val cache: HashMap<String, List<Track>> = HashMap()

    suspend fun getTracks(id: String, query: String): List<Track> {
        val maxCount = SessionManager.getPrefManager().preferences.getInt("DOWNLOAD_TRACKS_MAX_COUNT", 20)
        // On a cache hit the query is not used, so a later call with the same id but another query
        // returns the first list.
        val list: List<Track> = cache[id] ?: run {
            val token = PreferenceStore.getString(this.preferences, "USER_TOKEN_V3_1", null, 2)
            val result = suspendCoroutineUninterceptedOrReturn<List<FeedItem>> {
                remoteSource.fetchItems(0, query, token, it)
            }
            val mapped = repo.map(result)
            cache.put(id, mapped)
            mapped
        }
        // Caps at the stored maximum, 20 by default: 35 cached tracks give the first 20, and 12
        // give all 12.
        val limited = list.subList(0, if (maxCount > list.size) list.size else maxCount)
        localStore.enqueueItems(id, limited)
        // Returns a copy, so the caller can change it without touching the cached list.
        return ArrayList(limited)
    }
}
