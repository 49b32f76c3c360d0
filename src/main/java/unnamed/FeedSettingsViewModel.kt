package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Timer

/**
 * The feed settings screen: the filters of the chosen tab, the search in it, and saving.
 */
class FeedSettingsViewModel(application: Application) : TrackViewModel3(application) {

    val filterManager: FeedFilterManager

    val loadingLiveData = MutableLiveData<Boolean>()

    val searchResults = MutableLiveData<ArrayList<FilterItem>>()

    /**
     * The sub styles of the style whose id is stored under FEED_FILTER_STYLE_ID.
     */
    val settingsData = MutableLiveData<ArrayList<SubStyleItem>>()

    /**
     * The styles with their state, shown when no style is chosen.
     */
    val defaultSettingsData = MutableLiveData<ArrayList<StyleFilter>>()

    val info: FeedFilterManager get() = filterManager

    /**
     * The style whose sub styles are shown; empty for none.
     */
    val id: String get() = SessionManager.getPrefManager().getString("FEED_FILTER_STYLE_ID").orEmpty()

    val hasId: Boolean get() = id.isNotEmpty()

    /**
     * Set while a style's sub styles (FEED_FILTER_STYLE_ID) are being chosen; a save then stores
     * them and leaves that style, without closing the settings.
     */
    var filterStyleChanged = false

    /**
     * Set while no search should publish its results.
     */
    var searchCancelled = false

    val context: Context get() = application

    private var searchTimer = Timer()

    init {
        if (ServiceLocator.graph == null) {
            ServiceLocator.graph = ServiceRegistry()
        }
        val registry = ServiceLocator.graph!!
        // Built once and then reused from the registry.
        if (registry.feedFilterManager == null) {
            registry.feedFilterManager =
                FeedFilterManager(registry.createFeedSettingsRepository(), SessionManager.getStringResolver())
        }
        filterManager = registry.feedFilterManager!!
    }

    /**
     * Shows the filters of the tab with the given id.
     */
    fun filterStyleChanged(tabId: String) {
        searchCancelled = true
        searchTimer.cancel()
        viewModelScope.launch { FeedSettingsSearchLambda(this@FeedSettingsViewModel, tabId)() }
    }

    /**
     * Searches the tab's items 300 ms after the last change of the text.
     */
    fun search(query: String, tabId: String) {
        searchTimer.cancel()
        searchCancelled = false
        searchTimer = Timer()
        searchTimer.schedule(LaunchingTimerTask(this, query, tabId), 300)
    }

    fun clearPreference(key: String) {
        SessionManager.getPrefManager().preferences.edit().remove(key).apply()
    }

    /**
     * Back to the feed, which loads again with the saved settings.
     */
    fun finish() {
        searchTimer.cancel()
        // The feed builds its repository again, with the settings just saved.
        ServiceLocator.graph?.feedSkipRepository = null
        navigation.postValue(MainNavigationParams("FEED_DRAWER_KEY", false, false, 0, 0, null, 60))
    }

    override fun onCleared() {
        searchTimer.cancel()
        super.onCleared()
    }

    companion object {
        @JvmStatic
        fun filterManagerOf(viewModel: FeedSettingsViewModel): FeedFilterManager = viewModel.filterManager
    }
}
