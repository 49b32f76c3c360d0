/*
 * Wraps a feed-settings repository so its suspend calls come back as Result2 values, and edits the
 * session's feed filters in SessionManager.feedSettings. A type string picks the labels, users or
 * artists map, each going from item id to display name. loadFilters instead reads the stored
 * filter state from the repository and turns one map into FilterItem entries.
 */
package unnamed

import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException

class FeedFilterManager(
    val playlistRepository: FeedSettingsRepository,
    stringResolver: StringResolver
)
    : BaseRepository(stringResolver) {
    /**
     * Adapts a plain suspend lambda to a FlowSource so the inherited runSafely overload can turn
     * its result or failure into a Result2.
     */
    private suspend fun <T> runSafely(block: suspend () -> T): Result2<T> =
        runSafely(object : FlowSource<T> {
            override suspend fun fetchData(): T = block()
        })

    suspend fun updateFilterFlags(filters: ArrayList<StyleFilter>) = runSafely {
        playlistRepository.saveStyleFilters(filters)
    }

    suspend fun fetchPlaylistsForFilter(userId: String) = runSafely {
        playlistRepository.getSubStyles(userId)
    }

    suspend fun fetchFilterItems() = runSafely {
        playlistRepository.getStyleFilters()
    }

    /**
     * Returns null when the session has no settings, the map's previous value for the id on a
     * known type, and Unit for any other type; addFilter below returns the same way.
     */
    fun removeFilter(filterItem: FilterItem, filterType: String?): Any? {
        val settings = SessionManager.feedSettings ?: return null

        return when (filterType) {
            "FEED_FILTER_LABELS_ID" -> settings.labels.remove(filterItem.id)
            "FEED_FILTER_USERS_ID" -> settings.users.remove(filterItem.id)
            "FEED_FILTER_ARTISTS_ID" -> settings.artists.remove(filterItem.id)
            else -> {}
        }
    }

    fun addFilter(filterItem: FilterItem, filterType: String?): Any? {
        val settings = SessionManager.feedSettings ?: return null

        return when (filterType) {
            "FEED_FILTER_LABELS_ID" -> settings.labels.put(filterItem.id, filterItem.name)
            "FEED_FILTER_USERS_ID" -> settings.users.put(filterItem.id, filterItem.name)
            "FEED_FILTER_ARTISTS_ID" -> settings.artists.put(filterItem.id, filterItem.name)
            else -> {}
        }
    }

    suspend fun loadFilters(filterType: String): ArrayList<FilterItem> {
        val items = arrayListOf<FilterItem>()
        // Any failure other than cancellation is logged and the list built so far, often empty, is
        // returned; cancellation is rethrown so the coroutine still stops.
        try {
            val settings = playlistRepository.loadFilterState(false);

            // An unknown type matches no branch and leaves the list empty.
            when (filterType) {
                "FEED_FILTER_LABELS_ID" ->  settings.labels.forEach {
                    items.add(FilterItem(it.key, it.value, true ))
                }

                "FEED_FILTER_ARTISTS_ID" ->  settings.artists.forEach {
                    items.add(FilterItem(it.key, it.value, true ))
                }

                "FEED_FILTER_USERS_ID" ->  settings.users.forEach {
                    items.add(FilterItem(it.key, it.value, true ))
                }
            }
        }
        catch (ex: CancellationException) {
            throw ex
        }
        catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        return items
    }

    /**
     * The repository takes the search term first and the identifier second.
     */
    suspend fun fetchFilterDetails(settingsIdentifier: String, searchTerm: String) = runSafely {
        playlistRepository.getFilterOptions(searchTerm, settingsIdentifier)
    }


}
