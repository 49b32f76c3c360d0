package unnamed;

import android.app.Application;
import android.os.Bundle;

import java.util.List;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Search drawer view model. It publishes the filters and the last query, saves input to
 * preferences and posts navigation.
 */
public final class SearchViewModel2 extends TrackViewModel3 {
    public SearchInteractor interactor;
    public final MutableLiveData<List<SearchItem>> filters = new MutableLiveData<>();
    public final MutableLiveData<String> lastQuery = new MutableLiveData<>();

    public SearchViewModel2(Application application) {
        super(application);
    }

    public final MutableLiveData<String> getLastQuery() {
        return lastQuery;
    }

    public final MutableLiveData<List<SearchItem>> getFilters() {
        return filters;
    }

    public final void initialize(Bundle bundle) {
        interactor = ServiceLocator.getSearchInteractor();
        SearchInteractor searchViewModel2 = interactor;
        if (searchViewModel2 == null) {
            // interactor is set in initialize. Every other method rechecks it and throws if
            // initialize never ran.
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }
        filters.postValue(searchViewModel2.repository.getFilterItems());
        // Only when no bundle is passed, it records the current screen and republishes the saved
        // query.
        if (bundle == null) {
            PrefsUtil.putString(SessionManager.INSTANCE.getPrefManager().preferences, "CURRENT_SCREEN_NAME_2.6.1", "SEARCH_DRAWER_KEY");
            SearchInteractor searchViewModel2Var = interactor;
            if (searchViewModel2Var == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interactor");
                throw null;
            }
            String query = PreferenceStore.getString(searchViewModel2Var.repository.prefs, "SEARCH_QUERY_USER_INPUT_KEY", null, 2);
            // A missing saved query is posted as an empty string, never null.
            this.lastQuery.postValue(query == null ? "" : query);
        }
    }

    public final void submitQuery(String str) {
        SearchInteractor searchViewModel2 = interactor;
        if (searchViewModel2 != null) {
            PrefsUtil.putString(searchViewModel2.repository.prefs.preferences, "SEARCH_QUERY_USER_INPUT_KEY", str);
            // The previous screen is written before the navigation event is posted.
            SessionManager.INSTANCE.getPrefManager().preferences.edit().putString("PREVIOUS_SCREEN_NAMES_2.6.1", "SEARCH_RESULTS_KEY").apply();
            getNavigation().postValue(new MainNavigationParams("SEARCH_RESULTS_KEY", false, false, 0, 0, null, 62));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("interactor");
        throw null;
    }

    public final void saveSearch(String str, String str2) {
        String str3;
        SearchInteractor searchViewModel2 = interactor;
        if (searchViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }
        // The query text is saved before the chosen filter id.
        PrefsUtil.putString(searchViewModel2.repository.prefs.preferences, "SEARCH_QUERY_USER_INPUT_KEY", str2);
        SearchInteractor searchViewModel2Var = interactor;
        if (searchViewModel2Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }
        searchViewModel2Var.repository.prefs.preferences.edit().putString("SEARCH_FILTER_LAST_CHOSEN_ID_KEY", str).apply();
        // Only the styles filter copies the current filter data into the duplicate key and opens
        // the style filter screen. Any other id, including null, opens the simple filter screen.
        if (Intrinsics.areEqual(str, "SEARCH_BY_STYLES_ID")) {
            SearchInteractor searchViewModel2Var2 = interactor;
            if (searchViewModel2Var2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interactor");
                throw null;
            }
            PreferenceStore preferenceStore = searchViewModel2Var2.repository.prefs;
            String filtersData = PreferenceStore.getString(preferenceStore, "SEARCH_FILTERS_DATA_PREF_KEY", null, 2);
            PrefsUtil.putString(preferenceStore.prefs, "SEARCH_FILTERS_DATA_PREF_DUPLICATE_KEY", filtersData);
            str3 = "STYLE_FILTER_KEY";
        } else {
            str3 = "SIMPLE_FILTER_KEY";
        }
        // The screen is recorded before navigation is posted.
        AppConfig.addScreen(str3);
        getNavigation().postValue(new MainNavigationParams(str3, false, false, 0, 0, null, 60));
    }
}
