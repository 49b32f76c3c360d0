/*
 * Fragment that lists styles for a search filter and forwards style clicks to the view model's
 * selectStyle. The view model's state is observed through StyleStateObserver. The saved selection
 * is restored into the adapter's items in onCreate, before the view exists. View lookups are
 * cached in viewCache, which is cleared when the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.Unit;

import mix.mixupload.R;

public final class StyleFilterFragment extends BaseFragment3<SearchDrawerHost> implements StyleClickListener {
    /**
     * Created with the fragment, so the adapter outlives each view instance and is reused whenever
     * the view is recreated.
     */
    public final StyleAdapter adapter = new StyleAdapter(this);
    public HashMap viewCache;

    public static final StyleFilterFragment newInstance() {
        return new StyleFilterFragment();
    }

    public static final StyleAdapter access$getAdapter$p(StyleFilterFragment fragment) {
        return fragment.adapter;
    }

    public static final Unit access$getNavigationHost(StyleFilterFragment fragment) {
        return fragment.navigateBack();
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // Detaches the long-lived adapter so that it does not keep a reference to the RecyclerView
        // being destroyed.
        if (view != null) ((RecyclerView) view.findViewById(ViewIds.recyclerView)).setAdapter(null);
        super.onDestroyView();
        // Clearing the cache drops views from the destroyed hierarchy, so the next findCachedView
        // searches the new view again.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Class<SearchDrawerHost> getViewModelClass() {
        return SearchDrawerHost.class;
    }

    @Override
    public void observeViewModel() {
        ((SearchDrawerHost) getViewModel()).getState().observe(getViewLifecycleOwner(), new StyleStateObserver(this));
    }

    /**
     * Creates the cache lazily, then on a miss looks the id up in the current root view and stores
     * the result. It returns null when the fragment has no view.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((SearchDrawerHost) getViewModel()).restoreSelection(this.adapter.items, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ImageButton) findCachedView(ViewIds.backButton)).setOnClickListener(new xa(0, this));
        ((Button) findCachedView(ViewIds.saveButton)).setOnClickListener(new xa(1, this));
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recyclerView);
        recyclerView.setAdapter(this.adapter);
        TextView filterNameTextView = (TextView) findCachedView(ViewIds.filterNameTextView);
        // The title is set again each time the view is created, because the layout is shared by
        // filter screens.
        filterNameTextView.setText(R.string.choose_style);
        getViewModel().trackScreen(bundle);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    public String getScreenKey() {
        return "STYLE_FILTER_KEY";
    }

    @Override
    public void onStyleDeselected(StyleFilter style) {
    }

    @Override
    public void onStyleClicked(StyleFilter style) {
        ((SearchDrawerHost) getViewModel()).selectStyle(style);
    }
}
