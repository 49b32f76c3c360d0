package unnamed;

import android.view.View;

/**
 * Buys the PRO plan of the period chosen on the seek bar.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final SubscriptionFragment fragment;
    public final PlanList planList;

    public PurchaseClickListener(SubscriptionFragment fragment, PlanList planList) {
        this.fragment = fragment;
        this.planList = planList;
    }

    @Override
    public void onClick(View view) {
        fragment.getViewModel().buyPro(fragment.requireActivity());
    }
}
