/*
 * Backs the genre screen by reading and changing the GenrePagedViewModel held as SessionManager's
 * repository. Every method casts that repository, so each call requires it to be of that type.
 * Changing the ending, the subgenre or the skip flag first stores the new state in the view model
 * or preferences. It then calls resetForPlaylist with a freshly built cache key, so the playlist
 * reloads under the new filters. getSubGenres builds the subgenre rows from the auth response and
 * marks the saved choice, or the genre itself, as selected.
 */
package unnamed

import mix.mixupload.R
import mix.mixupload.data.main.genre.SubGenreSavedData
import mix.mixupload.presentation.main.genre.SubGenreItem

class GenreSelectionInteractor(errorMapper: StringResolver) :
    BaseRepository(errorMapper) {
    /**
     * Pairs of country key and display label; ensureCountries fills this list, and nothing in this
     * class clears it.
     */
    val countries = ArrayList<Pair<String, String>>()

    fun setEndingNewMixes() {
        val viewModel = SessionManager.getRepository() as GenrePagedViewModel
        with(viewModel) {
            // The four ending setters differ only in this constant. Each one sets the ending,
            // saves the subgenre data, then resets with a new cache key.
            playlistEnding = "PLAYLIST_ENDING_NEW_MIXES"
            saveSubgenresData()
            resetForPlaylist(buildCacheKey())
        }
    }

    fun setEndingNewTracks() {
        val viewModel = SessionManager.getRepository() as GenrePagedViewModel
        with(viewModel) {
            playlistEnding = "PLAYLIST_ENDING_NEW_TRACKS"
            saveSubgenresData()
            resetForPlaylist(buildCacheKey())
        }
    }

    fun setEndingTopMixes() {
        val viewModel = SessionManager.getRepository() as GenrePagedViewModel
        with(viewModel) {
            playlistEnding = "PLAYLIST_ENDING_TOP_MIXES"
            saveSubgenresData()
            resetForPlaylist(buildCacheKey())
        }
    }

    fun setEndingTopTracks() {
        val viewModel = SessionManager.getRepository() as GenrePagedViewModel
        with(viewModel) {
            playlistEnding = "PLAYLIST_ENDING_TOP_TRACKS"
            saveSubgenresData()
            resetForPlaylist(buildCacheKey())
        }
    }

    fun getSelectedGenreId(): String {
        return (SessionManager.getRepository() as GenrePagedViewModel).genreCountry
    }

    fun getSelectedGenreUrl(): String {
        val viewModel = SessionManager.getRepository() as GenrePagedViewModel
        // Returns chosenDate formatted as a label by the string resolver, not a URL.
        val value = viewModel.chosenDate
        return errorMapper.formatDateLabel(value)
    }

    fun getGenreTitle(): String {
        return (SessionManager.getRepository() as GenrePagedViewModel).getChosenGenreName()
    }

    fun getSubGenres(): List<SubGenreItem> {
        val viewModel = SessionManager.getRepository() as GenrePagedViewModel
        val subgenres = mutableListOf<SubGenreItem>()
        val genre = viewModel.getChosenGenre()
        val authResponse = SessionManager.getAuthResponse()
        // This is the chosen genre's urlName from the auth styles. It is an empty string when the
        // genre is missing and null when the stored entry or its urlName is null.
        val cacheKey = if (authResponse.styles.orEmpty().containsKey(genre)) authResponse.styles.orEmpty()[genre]?.urlName else ""

        val chosenGenre = viewModel.getChosenGenre()
        val subgenreMap = viewModel.getGenreIdToSubgenreMap()
        // This is the subgenre saved for this genre. A missing or empty entry falls back to
        // cacheKey, which selects the genre's own row. For example, with "deep" saved for the
        // genre, the "deep" row is selected; with nothing saved, the first row is.
        var subgenre: String? =
            if (chosenGenre.isNotEmpty() && subgenreMap.containsKey(chosenGenre)) subgenreMap[chosenGenre] else null
        if (subgenre.isNullOrEmpty()) {
            subgenre = cacheKey
        }

        // The genre itself always comes first, using its urlName as the value, so the list is
        // never empty.
        subgenres.add(SubGenreItem(viewModel.getChosenGenreName(), cacheKey ?: "", subgenre == cacheKey, false))

        // Only style parts whose parent equals the chosen genre become rows.
        for (entry in SessionManager.getAuthResponse().styleParts.orEmpty()) {
            if (entry.value.parent == genre) {
                subgenres.add(
                    SubGenreItem(
                        entry.value.name,
                        entry.value.urlName,
                        subgenre == entry.value.urlName
                    )
                )
            }
        }

        // Throws NullPointerException when no row is selected, as when the saved subgenre value
        // matches no style part of this genre.
        val selectedItem = subgenres.firstOrNull { it.selected }!!
        viewModel.subGenreItem = selectedItem
        viewModel.restoreFromSavedData(viewModel.subGenreItem)
        return subgenres

    }

    fun getSavedSubGenreData(): SubGenreSavedData {
        val viewModel = SessionManager.getRepository() as GenrePagedViewModel
        with(viewModel) {
            val data = SubGenreSavedData(subGenreItem.value, subGenreItem, playlistEnding, chosenDate)
            return data
        }
    }

    /**
     * Fills the list only while it is empty, so later calls do nothing. The "global" entry comes
     * first and the remaining countries follow in CountryComparator order.
     */
    fun ensureCountries() {
        if (countries.isEmpty()) {
            val countryList = ArrayList<Pair<String, String>>()
            for (entry in SessionManager.getAuthResponse().countries.orEmpty()) {
                val country = Pair(entry.key, entry.value)
                countryList.add(country)
            }
            countries.add(Pair("global", errorMapper.getString(R.string.all_countries)))
            countries.addAll(countryList.sortedWith(CountryComparator()))
            countryList.clear()
        }
    }

    fun isSkipListened(): Boolean {
        return (SessionManager.getRepository() as GenrePagedViewModel).skipListenedTracks
    }

    fun toggleSkipListened() {
        val viewModel = SessionManager.getRepository() as GenrePagedViewModel
        viewModel.apply {
            // The flag is flipped, then stored under the general skip key, which FeedRepository
            // reads when restoreLastPage is false, and the playlist is reset.
            skipListenedTracks = !skipListenedTracks
            preferences.sharedPreferences.edit()
                .putBoolean("IS_SKIP_LISTENED_TRACKS_TURNED_ON", skipListenedTracks).apply()
            resetForPlaylist(buildCacheKey())
        }
    }

    fun selectSubGenre(item: SubGenreItem) {
        val viewModel = SessionManager.getRepository() as GenrePagedViewModel
        with(viewModel) {
            saveSubgenresData()
            val value = item.value
            // The chosen value is recorded for the current genre, and the whole map is stored as
            // JSON, so getSubGenres selects this item next time. A null value is stored as an
            // empty string, which getSubGenres treats as no saved choice.
            val subgenreMap = getGenreIdToSubgenreMap().apply {
                put(getChosenGenre(), value.orEmpty())
            }

            val json = SessionManager.getGson().toJson(subgenreMap)
            preferences.sharedPreferences.edit()
                .putString("MAP_GENRE_ID_AND_LAST_CHOSEN_SUBGENRE_ID_2504", json).apply()
            restoreFromSavedData(item)
            subGenreItem = item
            resetForPlaylist(buildCacheKey())
        }
    }

    fun setDateFilter(day: Int, month: Int, year: Int) {
        val viewModel = SessionManager.getRepository() as GenrePagedViewModel
        with(viewModel) {
            // Stores the formatted date, then passes the current ending back to the view model's
            // setPlaylistEnding, so the date change takes the same path as choosing an ending.
            this.chosenDate = this.formatDate(day, month, year)
            val value = this.playlistEnding
            setPlaylistEnding(value)
        }
    }

    fun isNextPage(index: Int, lastIndex: Int): Boolean {
        val repository = SessionManager.getRepository() as GenrePagedViewModel
        // True only for the index directly after lastIndex and below getMaxItems. With lastIndex
        // 19 and a maximum of 50, index 20 gives true and 21 gives false. With lastIndex 49, index
        // 50 gives false.
        return index < repository.getMaxItems() && index == lastIndex + 1
    }


}
