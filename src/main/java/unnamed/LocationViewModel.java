package unnamed;

import android.app.Application;
import android.os.Bundle;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

/**
 * User profile location viewModel.
 */
public final class LocationViewModel extends TrackViewModel3 {

    public String country = "";

    public String city = "";

    public String countryId = "";

    public String cityId = "";

    public String iso = "";

    public final MutableLiveData<String> countryName = new MutableLiveData<>();

    public final MutableLiveData<String> cityName = new MutableLiveData<>();

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final MutableLiveData<List<ProfileLocationSuggestion>> locations = new MutableLiveData<>();

    public final MutableLiveData<Boolean> cityEnabled = new MutableLiveData<>();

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

    public final GenderRepository getDataSource2() {
        return ServiceLocator.getBookInteractor();
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final MutableLiveData<List<ProfileLocationSuggestion>> getLocations() {
        return locations;
    }

    @Override
    public void onSaveState(Bundle outState) {
        outState.putString("country", country);
        outState.putString("city", city);
        outState.putString("countryId", countryId);
        outState.putString("cityId", cityId);
        outState.putString("iso", iso);
    }

    public final void restoreState(Bundle saveState) {
        if (saveState == null) {
            PrefsUtil.saveToDb(
                SessionManager.INSTANCE.getPrefManager().preferences,
                "CURRENT_SCREEN_NAME_2.6.1",
                "MY_PROFILE_LOCATION_SCREEN_KEY"
            );
            return;
        }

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
        locations.b(DefaultContext.EMPTY_LIST);

        if (suggestion.isTypeCountry) {
            countryId = suggestion.suggestionId;
            iso = suggestion.body;
            countryName.b(suggestion.title);
            cityEnabled.b(false);
        } else {
            cityId = suggestion.suggestionId;
            cityName.b(suggestion.title);
        }
    }

    public final void submitIfComplete() {
        int count = 1;

        if ((countryId.length() > 0 ? count : 0) != 0) {
            if ((cityId.length() > 0 ? count : 0) != 0) {
                getProgress().b(true);

                bQ.launch(
                    pb.getViewModelScope(this),
                    null, null,
                    new SaveLocationTask(this, null),
                    3, null
                );
            }
        }
    }

    public final void setCountry(String str) {
        locations.b(DefaultContext.EMPTY_LIST);

        if (!Intrinsics.areEqual(country, str)) {
            country = str;

            cityName.b("");
            city = "";
            cityId = "";

            cityEnabled.b(true);

            int count = 0;

            if (country.length() == 0)
                count = 1;

            if (count != 0) {
                locations.b(DefaultContext.EMPTY_LIST);
            } else {
                getProgress().b(true);

                launchJob(
                    pb.getViewModelScope(this),
                    300L,
                    new CountrySuggestionsCoroutine2(this, null)
                );
            }
        }
    }

    public final void setCity(String str) {
        locations.b(DefaultContext.EMPTY_LIST);

        if (!Intrinsics.areEqual(city, str)) {
            cityId = "";
            city = str;

            int count = 0;
            if (city.length() == 0)
                count = 1;

            if (count != 0) {
                locations.b(DefaultContext.EMPTY_LIST);
            } else {
                getProgress().b(true);

                launchJob(
                    pb.getViewModelScope(this),
                    300L,
                    new CitySuggestionsContinuation(this, null)
                );
            }
        }
    }
}
