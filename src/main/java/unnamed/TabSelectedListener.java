package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows the mobile layout for the first tab and the PRO layout for the second.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final SubscriptionFragment fragment;

    public TabSelectedListener(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        SubscriptionFragment.setLayoutMode(fragment, tab.getPosition() == 0);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
