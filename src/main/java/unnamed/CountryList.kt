package unnamed

import mix.mixupload.R

/**
 * The Top 100 screen's interactor. Every method requires the session repository to be a
 * Top100Repository. The cast throws otherwise.
 */
class CountryList(errorMapper: StringResolver) : BaseRepository(errorMapper) {
    val countries = ArrayList<Pair<String, String>>()

    private fun repository() = SessionManager.getRepository() as Top100Repository

    /**
     * True while top tracks are chosen, false for top mixes.
     */
    fun hasMore(): Boolean = repository().chosenTopTracks

    fun clearFilters() {
        repository().setChosenTopTracks(true)
    }

    fun finishLoading() {
        repository().setChosenTopTracks(false)
    }

    fun startDate(): String = errorMapper.formatDateLabel(repository().chosenDate ?: "")

    fun endDate(): String = currentCountry()

    fun isFiltered(): Boolean = isSkipListenedEnabled()

    fun isSkipListenedEnabled(): Boolean = repository().skipListened

    fun toggleSkipListened() {
        with(repository()) {
            skipListened = !skipListened
            preferences.sharedPreferences.edit()
                .putBoolean("IS_SKIP_LISTENED_TRACKS_TURNED_ON", skipListened).apply()
            resetForPlaylist(buildKey())
        }
    }

    /**
     * date is in the repository's dd.MM.yyyy form.
     */
    fun applySelection(date: String) {
        with(repository()) {
            chosenDate = date
            PrefsUtil.putString(preferences.preferences, "TOP100_CHOSEN_DATE", date)
            resetForPlaylist(buildKey())
        }
    }

    fun loadCountries() {
        ensureLoaded()
    }

    fun ensureLoaded() {
        // Built once, "global" first and then the countries sorted by name.
        if (countries.isEmpty()) {
            val countryList = ArrayList<Pair<String, String>>()
            for (entry in SessionManager.getAuthResponse().countries.orEmpty()) {
                countryList.add(Pair(entry.key, entry.value))
            }
            countries.add(Pair("global", errorMapper.getString(R.string.all_countries)))
            countries.addAll(countryList.sortedWith(CountryComparator()))
        }
    }

    /**
     * The name of the chosen country; the code itself when it is not in the list.
     */
    fun currentCountry(): String {
        ensureLoaded()
        val code = repository().country ?: "global"
        return countries.firstOrNull { it.first == code }?.second ?: code
    }

    /**
     * True only for the index right after the last loaded one, and only below 100.
     */
    fun selectPage(index: Int, lastIndex: Int): Boolean = index < 100 && index == lastIndex + 1
}
