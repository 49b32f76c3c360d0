/*
 * Shows the tickets drawer screen, bound to TicketsViewModel and inflated from fragment_tickets
 * under the key "TICKETS_DRAWER_KEY". onViewCreated attaches listeners to the retry, create, info
 * and back views through findCachedView, styles the progress bar and then initializes the view
 * model with the saved bundle. findCachedView keeps an id-to-view cache that onDestroyView and
 * clearViewCache empty.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.HashMap;

public final class TicketsFragment extends BaseFragment3<TicketsViewModel> implements DrawerKeyProvider {
    /**
     * Maps Integer ids to views; it is created on first lookup and emptied whenever the view is
     * destroyed.
     */
    public HashMap viewCache;

    public static final TicketsFragment newInstance() {
        return new TicketsFragment();
    }

    /**
     * Static accessor that lets code outside this class, such as its listeners, reach the
     * fragment's navigator.
     */
    public static final ScreenNavigator accessNavigator(TicketsFragment fragment) {
        return fragment.getNavigator();
    }

    @Override
    public String getScreenKey() {
        // The key is a fixed string, so every instance reports the same screen key.
        return "TICKETS_DRAWER_KEY";
    }

    @Override
    public int getLayoutId() {
        return mix.mixupload.R.layout.fragment_tickets;
    }

    @Override
    public Class<TicketsViewModel> getViewModelClass() {
        return TicketsViewModel.class;
    }

    /**
     * Observes with the view lifecycle, so events stop arriving after onDestroyView and the
     * observer is removed before the view is recreated.
     */
    @Override
    public void observeViewModel() {
        getViewModel().getNavigation2().observe(getViewLifecycleOwner(), new TicketsStateObserver(this));
    }

    @Override
    public void onDestroyView() {
        // Clearing after super drops stale views; a recreated view repopulates the cache as
        // lookups happen.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /** Finds a view by id in the fragment's view, caching the result. */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached view is returned directly. A cached null falls through and is looked up again.
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // With no view yet, or after it is destroyed, the method returns null and caches nothing.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // Results are stored even when findViewById returns null, so a wrong id yields null on
        // every call.
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The number given to each TicketsClickListener picks its action: 0 create, 1 info, 2
        // back. The retry listener gets the saved bundle instead.
        super.onViewCreated(view, bundle);
        ((Button) findCachedView(ViewIds.tryAgainButton)).setOnClickListener(new RetryClickListener(this, bundle));
        ((Button) findCachedView(ViewIds.createTicketButton)).setOnClickListener(new TicketsClickListener(0, this));
        ((ImageButton) findCachedView(ViewIds.infoImageView)).setOnClickListener(new TicketsClickListener(1, this));
        ((ImageView) findCachedView(ViewIds.backButton)).setOnClickListener(new TicketsClickListener(2, this));
        ProgressBar progressBar = (ProgressBar) findCachedView(ViewIds.progressBar);
        ProgressBarUtils.applyStyle(progressBar, null, 1);
        // Initialization runs after the listeners are attached, and the bundle is null on first
        // creation.
        getViewModel().initialize(bundle);
    }
}
