package unnamed

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData

/**
 * The filter screens of the search: the styles and their state, changed in the working copy of
 * the filters until the search saves them.
 */
class SearchDrawerHost(application: Application) : TrackViewModel3(application) {

    private val filters = SearchFilters(SessionManager.getPrefManager(), SessionManager.getStringResolver())

    val state = MutableLiveData<ArrayList<StyleFilter>>()

    /**
     * The choices of the filter row opened last (type, vocal, instruments or atmosphere).
     */
    val choices = MutableLiveData<List<Item>>()

    fun loadChoices() {
        choices.value = filters.getChosenItems()
    }

    /**
     * Adds or removes the choice in the saved filters of the row opened last.
     */
    fun toggleChoice(item: Item) {
        val map = filters.getSearchFilters()
        val chosen = map.getOrPut(filters.getLastChosenId()) { HashSet() }
        if (item.isSelected) chosen.remove(item.id) else chosen.add(item.id)
        item.isSelected = !item.isSelected
        PrefsUtil.putString(
            SessionManager.getPrefManager().preferences,
            "SEARCH_FILTERS_DATA_PREF_KEY",
            SessionManager.getGson().toJson(map)
        )
    }

    /**
     * Only a fresh screen is recorded as the current one.
     */
    fun trackScreen(bundle: Bundle?) {
        if (bundle == null) {
            val key = if (filters.getLastChosenId() == "SEARCH_BY_STYLES_ID") "STYLE_FILTER_KEY" else "SIMPLE_FILTER_KEY"
            PrefsUtil.putString(SessionManager.getPrefManager().preferences, "CURRENT_SCREEN_NAME_2.6.1", key)
        }
    }

    /**
     * Fills items with the styles as the working copy has them.
     */
    fun restoreSelection(items: ArrayList<StyleFilter>, bundle: Bundle?) {
        items.clear()
        items.addAll(filters.getStyleItems())
        state.value = items
    }

    /**
     * The working copy becomes the filters that the search uses.
     */
    fun saveSelection() {
        PrefsUtil.putString(
            SessionManager.getPrefManager().preferences,
            "SEARCH_FILTERS_DATA_PREF_KEY",
            PreferenceStore.getString(SessionManager.getPrefManager(), "SEARCH_FILTERS_DATA_PREF_DUPLICATE_KEY", null, 2)
        )
    }

    /**
     * A style chosen whole is cleared; any other becomes chosen whole, and its sub styles are
     * dropped.
     */
    fun selectStyle(style: StyleFilter) {
        val map = filters.getDuplicateFilters()
        val styles = map.getOrPut("SEARCH_BY_STYLES_ID") { HashSet() }
        if (style.state == 2) {
            styles.remove(style.id)
            style.state = 0
        } else {
            styles.add(style.id)
            style.state = 2
        }
        map.remove(style.id)
        PrefsUtil.putString(
            SessionManager.getPrefManager().preferences,
            "SEARCH_FILTERS_DATA_PREF_DUPLICATE_KEY",
            SessionManager.getGson().toJson(map)
        )
        state.value = state.value
    }
}
