/*
 * Screen fragment for editing the profile location, backed by a LocationViewModel that the base
 * class supplies. onViewCreated wires the back and done buttons, the country text watcher and the
 * suggestions adapter to cached views, then passes the saved state to the view model.
 * observeViewModel binds six view model streams to observers tied to the view lifecycle. The
 * adapter and watchers are built with this fragment and reach its parts through the static
 * accessors. View lookups go through findViewCached, whose cache is cleared when the view or the
 * fragment is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

public final class MyProfileLocationFragment extends BaseFragment3<LocationViewModel> implements ProfileLocationView {
    /**
     * Maps view ids to views already looked up; created lazily on the first lookup.
     */
    public HashMap viewCache;
    public final SuggestionsAdapter suggestionsAdapter = new SuggestionsAdapter(this);
    public final CountryWatcher countryWatcher = new CountryWatcher(this);
    public final TrimmingTextWatcher stateObserver = new TrimmingTextWatcher(this);

    public static final MyProfileLocationFragment newInstance() {
        return new MyProfileLocationFragment();
    }

    public static final SuggestionsAdapter getSuggestionsAdapter(MyProfileLocationFragment fragment) {
        return fragment.suggestionsAdapter;
    }

    public static final TrimmingTextWatcher getStateObserver(MyProfileLocationFragment fragment) {
        return fragment.stateObserver;
    }

    public static final CountryWatcher getCountryWatcher(MyProfileLocationFragment fragment) {
        return fragment.countryWatcher;
    }

    /**
     * This scope follows the fragment's own lifecycle, not the lifecycle of its view.
     */
    public static final LifecycleCoroutineScope getFragmentScope(MyProfileLocationFragment fragment) {
        return LifecycleOwnerKt.getLifecycleScope(fragment);
    }

    @Override
    public Class<LocationViewModel> getViewModelClass() {
        return LocationViewModel.class;
    }

    @Override
    public String getScreenKey() {
        return "MY_PROFILE_LOCATION_SCREEN_KEY";
    }

    @Override
    public void observeViewModel() {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so a
        // recreated view does not get duplicate observers. The same observer classes are reused
        // across streams with different first arguments.
        this.getViewModel().getCountryName().observe(getViewLifecycleOwner(), new ObserverAdapter2(0, this));
        this.getViewModel().getCityName().observe(getViewLifecycleOwner(), new ObserverAdapter2(1, this));
        this.getViewModel().getLoadingEvents().observe(getViewLifecycleOwner(), new LocationStateObserver(0, this));
        this.getViewModel().getStatusEvents().observe(getViewLifecycleOwner(), new LocationStateObserver(1, this));
        this.getViewModel().getLocations().observe(getViewLifecycleOwner(), new ListObserver(this));
        this.getViewModel().getLoading().observe(getViewLifecycleOwner(), new LocationStateObserver(2, this));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ImageView) this.findViewCached(ViewIds.backButton)).setOnClickListener(new LocationClickHandler(0, this));
        ((ImageButton) this.findViewCached(ViewIds.doneButton)).setOnClickListener(new LocationClickHandler(1, this));
        ProgressBarUtils.applyStyle((ProgressBar) this.findViewCached(ViewIds.progressBar), null, 1);
        ((TextInputEditText) this.findViewCached(ViewIds.countryEditText)).addTextChangedListener(this.countryWatcher);
        ((RecyclerView) this.findViewCached(ViewIds.suggestionsRecyclerView)).setAdapter(this.suggestionsAdapter);
        // Called last, after every listener and the adapter are in place.
        this.getViewModel().restoreState(bundle);
    }

    /**
     * Returns null when the fragment has no view. A found view is cached by id; a null lookup
     * result is stored too, but it reads as a miss, so the next call searches again.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public int getLayoutId() {
        return mix.mixupload.R.layout.fragment_my_profile_location;
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // Detaches the adapter before the view goes away; this lookup goes straight to the view
        // rather than through the cache.
        if (view != null) ((RecyclerView) view.findViewById(ViewIds.suggestionsRecyclerView)).setAdapter(null);
        super.onDestroyView();
        // Cleared after super, so a later view hierarchy never receives views from this one.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

}
