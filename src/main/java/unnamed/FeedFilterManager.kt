package unnamed

import com.crashlytics.android.Crashlytics
import mix.mixupload.presentation.main.genre.SubGenreItem

class FeedFilterManager(
    val playlistRepository: FeedSettingsRepository,
    stringResolver: StringResolver
)
    : BaseRepository(stringResolver) {
    suspend fun updateFilterFlags(filters: ArrayList<StyleFilter>) = runSafely {
        playlistRepository.saveFilterFlags(filters)
    }

    suspend fun fetchPlaylistsForFilter(userId: String) = runSafely {
        playlistRepository.getPlaylists(userId)
    }

    suspend fun fetchFilterItems() = runSafely {
        playlistRepository.getFilterItems()
    }

    /**
     * Returns null without feed settings, the removed name (null if the id was absent) for a known
     * type, and Unit for any other type.
     */
    fun removeFilter(filterItem: SubGenreItem, filterType: String?): Any? {
        val settings = SessionManager.feedSettings ?: return null

        return when (filterType) {
            "FEED_FILTER_LABELS_ID" -> settings.labels.remove(filterItem.id)
            "FEED_FILTER_USERS_ID" -> settings.users.remove(filterItem.id)
            "FEED_FILTER_ARTISTS_ID" -> settings.artists.remove(filterItem.id)
            else -> {}
        }
    }

    /**
     * A duplicate id has its name replaced, and the previous name is returned. Unknown types
     * change nothing.
     */
    fun addFilter(filterItem: SubGenreItem, filterType: String?): Any? {
        val settings = SessionManager.feedSettings ?: return null

        return when (filterType) {
            "FEED_FILTER_LABELS_ID" -> settings.labels.put(filterItem.id, filterItem.name)
            "FEED_FILTER_USERS_ID" -> settings.users.put(filterItem.id, filterItem.name)
            "FEED_FILTER_ARTISTS_ID" -> settings.artists.put(filterItem.id, filterItem.name)
            else -> {}
        }
    }

    /**
     * Failures are logged rather than thrown, leaving the list as built so far. An unknown type
     * yields an empty list.
     */
    suspend fun loadFilters(filterType: String): ArrayList<SubGenreItem> {
        val items = arrayListOf<SubGenreItem>()
        try {
            val settings = playlistRepository.loadFilterState(false);

            when (filterType) {
                "FEED_FILTER_LABELS_ID" ->  settings.labels.forEach {
                    items.add(SubGenreItem(it.key, it.value, true ))
                }

                "FEED_FILTER_ARTISTS_ID" ->  settings.artists.forEach {
                    items.add(SubGenreItem(it.key, it.value, true ))
                }

                "FEED_FILTER_USERS_ID" ->  settings.users.forEach {
                    items.add(SubGenreItem(it.key, it.value, true ))
                }
            }
        }
        catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        return items
    }

    suspend fun fetchFilterDetails(settingsIdentifier: String, searchTerm: String) = runSafely {
        playlistRepository.getFilterDetails(settingsIdentifier, searchTerm)
    }


}
