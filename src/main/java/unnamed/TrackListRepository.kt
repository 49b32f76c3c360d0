package unnamed

import java.util.ArrayList
import java.util.HashMap

/**
 * Loads track lists by id, caches the mapped lists in memory, and writes a limited slice to the
 * local store.
 */
class TrackListRepository(
    @JvmField val remoteSource: ItemRepository,
    @JvmField val localStore: RealmEntryStore,
    @JvmField val repo: TrackMapper,
    @JvmField val preferences: PreferenceStore
) {
    // Mapped tracks per id, so each list is fetched from the remote source only once.
    @JvmField val cache: HashMap<String, List<Track>> = HashMap()

    /**
     * A cached id returns without a remote call, and the query is then ignored.
     */
    fun getTracks(id: String, query: String, continuation: SuspendContinuation<in List<Track>>): Any? {
        val frame: TracksLoadContinuation
        // A frame that is being resumed carries the sign bit in its label.
        if (continuation is TracksLoadContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            // Clearing the sign bit restores the real label before dispatch.
            frame.label = frame.label - Int.MIN_VALUE
        } else {
            frame = TracksLoadContinuation(this, continuation)
        }
        var result = frame.result
        val suspended = CoroutineStateMarker.COROUTINE_SUSPENDED
        val currentLabel = frame.label
        val key: String
        val owner: TrackListRepository
        val maxCount: Int
        val list: List<Track>
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val mapper = frame.mapper as TrackMapper
            maxCount = frame.maxCount
            val savedQuery = frame.query as String?
            key = frame.key as String
            owner = frame.owner as TrackListRepository
            RuntimeHelpers.throwOnFailure(result)
            list = mapper.map(result as List<*>)
            owner.cache.put(key, list)
        } else {
            RuntimeHelpers.throwOnFailure(result)
            // The limit is read on every call and defaults to 20.
            maxCount = App.instance.getPreferenceStore().sharedPreferences.getInt("DOWNLOAD_TRACKS_MAX_COUNT", 20)
            if (cache.containsKey(id)) {
                val cached = cache[id]
                if (cached == null) {
                    NullCheck.throwNpe()
                    throw NullPointerException()
                }
                list = cached
                owner = this
                key = id
            } else {
                val mapper = this.repo
                val remote = this.remoteSource
                val token = PreferenceStore.getStringWithDefaults(this.preferences, "USER_TOKEN_V3_1", null, 2)
                // Everything needed after the call is saved in the frame, because a suspended call
                // resumes in the label 1 branch.
                frame.owner = this
                frame.key = id
                frame.query = query
                frame.maxCount = maxCount
                frame.mapper = mapper
                frame.label = 1
                result = remote.loadTracks(0, query, token, frame)
                if (result === suspended) {
                    return suspended
                }
                owner = this
                key = id
                list = mapper.map(result as List<*>)
                owner.cache.put(key, list)
            }
        }
        // With 50 tracks and a max of 20, the first 20 are kept; with 5 tracks all 5 are kept.
        // This also runs on a cache hit.
        val limited = list.subList(0, if (maxCount > list.size) list.size else maxCount)
        owner.localStore.save(key, limited)
        // subList is a view, so a copy is returned and callers cannot change the cached list
        // through it.
        return ArrayList(limited)
    }
}
