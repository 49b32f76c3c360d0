/*
 * Handles a click on the subscription screen. When the state allows buying on mobile, it starts a
 * purchase with the fragment's activity; otherwise it switches the tab layout to its second tab.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabClickListener implements View.OnClickListener {

    public final SubscriptionFragment fragment;
    public final SubscriptionMobileUiModel state;

    @Override
    public final void onClick(View view) {
        TabLayout.Tab tab;
        if (this.state.buyMobile) {
            final SubscriptionViewModel subscriptionViewModel = fragment.getViewModel();
            final FragmentActivity activity = fragment.requireActivity();

            subscriptionViewModel.startPurchase(activity);
        } else {
            // getTabAt returns null when the layout has fewer than two tabs, and then the click
            // does nothing.
            tab = (((TabLayout) fragment._$_findCachedViewById(ViewIds.tabLayout)).getTabAt(1));
            if (tab != null) {
                tab.select();
            }
        }
    }

    public TabClickListener(final SubscriptionFragment subscriptionFragment, final SubscriptionMobileUiModel subscriptionMobileUiModel) {
        fragment = subscriptionFragment;
        state = subscriptionMobileUiModel;
    }
}
