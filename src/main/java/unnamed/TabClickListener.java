package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabClickListener implements View.OnClickListener {

    public final SubscriptionFragment fragment;
    public final SubscriptionMobileUiModel state;

    @Override
    public final void onClick(View view) {
        TabLayout.f tab;
        if (this.state.buyMobile) {
            final SubscriptionViewModel subscriptionViewModel = fragment.getViewModel();
            final Activity activity = fragment.requireActivity();

            subscriptionViewModel.startPurchase(activity);
        } else {
            tab = (((TabLayout) fragment.getCachedView(ViewIds.tabLayout)).b(1));
            if (tab != null) {
                tab.a();
            }
        }
    }

    public TabClickListener(final SubscriptionFragment subscriptionFragment, final SubscriptionMobileUiModel subscriptionMobileUiModel) {
        fragment = subscriptionFragment;
        state = subscriptionMobileUiModel;
    }
}
