/*
 * View model for the profile location screen. It keeps the typed country and city text, the ids
 * picked from suggestions and the country's iso, and exposes LiveData for the names, the
 * suggestion list, loading and the city field's enabled state. Typing a changed, non-empty country
 * or city sets loading and launches a suggestion job; picking a suggestion clears the list and
 * stores its id. submitIfComplete saves only once both ids are set. onSaveState and restoreState
 * carry the five strings through a Bundle under matching keys.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

/**
 * User profile location viewModel.
 */
public final class LocationViewModel extends TrackViewModel3 {

    /**
     * Text typed for the country; compared with new input so that an unchanged value skips the
     * search.
     */
    public String country = "";

    public String city = "";

    /**
     * Set only by choosing a country suggestion; an empty value blocks submitIfComplete.
     */
    public String countryId = "";

    public String cityId = "";

    /**
     * Filled from the chosen country suggestion's body.
     */
    public String iso = "";

    public final MutableLiveData<String> countryName = new MutableLiveData<>();

    public final MutableLiveData<String> cityName = new MutableLiveData<>();

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final MutableLiveData<List<ProfileLocationSuggestion>> locations = new MutableLiveData<>();

    /**
     * Set true when the country text changes and false when a country suggestion is picked.
     */
    public final MutableLiveData<Boolean> cityEnabled = new MutableLiveData<>();

    /**
     * True once the location is saved.
     */
    public final MutableLiveData<Boolean> statusEvents = new MutableLiveData<>();

    public LocationViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<String> getCityName() {
        return cityName;
    }

    public final MutableLiveData<String> getCountryName() {
        return countryName;
    }

    public final MutableLiveData<Boolean> getCityEnabled() {
        return cityEnabled;
    }

    public final MutableLiveData<Boolean> getStatusEvents() {
        return statusEvents;
    }

    public final GenderRepository getDataSource() {
        return ServiceLocator.getGenderRepository();
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final MutableLiveData<List<ProfileLocationSuggestion>> getLocations() {
        return locations;
    }

    /**
     * The keys written here are the ones restoreState reads back; renaming one on a single side
     * loses that value.
     */
    @Override
    public void onSaveState(Bundle outState) {
        outState.putString("country", country);
        outState.putString("city", city);
        outState.putString("countryId", countryId);
        outState.putString("cityId", cityId);
        outState.putString("iso", iso);
    }

    public final void restoreState(Bundle saveState) {
        // With no saved state the fields keep their initial empty strings, and only the current
        // screen name is recorded in preferences.
        if (saveState == null) {
            PrefsUtil.putString(
                SessionManager.INSTANCE.getPrefManager().preferences,
                "CURRENT_SCREEN_NAME_2.6.1",
                "MY_PROFILE_LOCATION_SCREEN_KEY"
            );
            return;
        }

        // A missing key yields null, which is turned into an empty string so later length() checks
        // and comparisons never see null.
        String country = saveState.getString("country");
        if (country == null)
            country = "";
        this.country = country;

        String city = saveState.getString("city");
        if (city == null)
            city = "";
        this.city = city;

        String countryId = saveState.getString("countryId");
        if (countryId == null)
            countryId = "";
        this.countryId = countryId;

        String cityId = saveState.getString("cityId");
        if (cityId == null)
            cityId = "";
        this.cityId = cityId;

        String iso = saveState.getString("iso");
        if (iso == null)
            iso = "";
        this.iso = iso;
    }

    public final void applyLocationResult(ProfileLocationSuggestion suggestion) {
        // Clearing the list first hides the suggestions once one is chosen.
        locations.setValue(Collections.emptyList());

        // A country pick stores its id and iso and shows its title; a city pick stores only its id
        // and shows its title, leaving the typed city text unchanged.
        if (suggestion.isTypeCountry) {
            countryId = suggestion.suggestionId;
            iso = suggestion.body;
            countryName.setValue(suggestion.title);
            cityEnabled.setValue(false);
        } else {
            cityId = suggestion.suggestionId;
            cityName.setValue(suggestion.title);
        }
    }

    public final void submitIfComplete() {
        // count is 1, so each test below is simply "is this id non-empty".
        int count = 1;

        // Both ids must be non-empty: for example countryId "12" with cityId "" does nothing, and
        // no loading flag is set.
        if ((countryId.length() > 0 ? count : 0) != 0) {
            if ((cityId.length() > 0 ? count : 0) != 0) {
                getLoading().setValue(true);

                LocationJobsKt.launchSaveLocation(this);
            }
        }
    }

    public final void setCountry(String str) {
        // The list is cleared on every call, even when the text has not changed.
        locations.setValue(Collections.emptyList());

        // A changed country invalidates the city, so the city text, id and shown name are reset
        // and the city field is enabled.
        if (!Intrinsics.areEqual(country, str)) {
            country = str;

            cityName.setValue("");
            city = "";
            cityId = "";

            cityEnabled.setValue(true);

            int count = 0;

            // Empty text gives count 1 and just clears the list; non-empty text sets loading and
            // starts the country suggestion job.
            if (country.length() == 0)
                count = 1;

            if (count != 0) {
                locations.setValue(Collections.emptyList());
            } else {
                getLoading().setValue(true);

                // Hands launchJob the view model scope, 300L and the country suggestion block
                // built for this view model.
                launchJob(
                    ViewModelKt.getViewModelScope(this),
                    300L,
                    LocationJobsKt.countrySuggestionsBlock(this)
                );
            }
        }
    }

    public final void setCity(String str) {
        // As in setCountry, the suggestion list is cleared before the text is compared.
        locations.setValue(Collections.emptyList());

        if (!Intrinsics.areEqual(city, str)) {
            // A changed city text drops the picked cityId, so submitIfComplete waits for a new
            // city pick; for example, editing the text after choosing a city clears cityId.
            cityId = "";
            city = str;

            int count = 0;
            if (city.length() == 0)
                count = 1;

            if (count != 0) {
                locations.setValue(Collections.emptyList());
            } else {
                getLoading().setValue(true);

                // Same launch as setCountry, using the city suggestion block.
                launchJob(
                    ViewModelKt.getViewModelScope(this),
                    300L,
                    LocationJobsKt.citySuggestionsBlock(this)
                );
            }
        }
    }
}
