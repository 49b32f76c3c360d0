/*
 * Maps each SubscriptionEvent to the SubscriptionFragment's UI. Loading and Empty are singletons
 * matched by equality, while Loaded and Failed are matched by type. Each branch calls showState
 * with three flags and a trailing number. Loaded also picks a layout mode and tab and then binds
 * both plan lists. Failed shows the message in the error text view. Any other event, including
 * null, changes nothing.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;

public final class StateObserver<T> implements Observer {
    public final SubscriptionFragment owner;

    @Override
    public void onChanged(Object o) {
        SubscriptionEvent subscriptionEvent = (SubscriptionEvent) o;
        if (Intrinsics.areEqual(subscriptionEvent,SubscriptionEvent.Loading.INSTANCE)) {
            SubscriptionFragment.showState(this.owner,
                    false,false, true, 3);
        } else if (Intrinsics.areEqual(subscriptionEvent,SubscriptionEvent.Empty.INSTANCE)) {
            SubscriptionFragment.showState(this.owner, true, false, false, 6);
        } else if (subscriptionEvent instanceof SubscriptionEvent.Loaded) {
            // Loaded first applies the same state as Empty, then fills in the plans.
            SubscriptionFragment.showState(this.owner, true, false, false, 6);
            PlanState planState = ((SubscriptionEvent.Loaded) subscriptionEvent).plan;
            // The same isFirstTab flag drives both the layout mode and the tab choice below, which
            // keeps them in step.
            SubscriptionFragment.setLayoutMode(this.owner, planState.isFirstTab());
            // XOR with 1 turns isFirstTab true into index 0 and false into index 1. A null tab,
            // when the index has no tab, is skipped.
            TabLayout.Tab tab = ((TabLayout) this.owner._$_findCachedViewById(ViewIds.tabLayout)).getTabAt(1 ^ (planState.isFirstTab() ? 1 : 0));
            if (tab != null) {
                tab.select();
            }
            // Primary plans are bound before secondary plans, both through the same bindPlan call.
            SubscriptionFragment.bindPlan(this.owner, planState.primaryPlans);
            SubscriptionFragment.bindPlan(this.owner, planState.secondaryPlans);
        } else if (subscriptionEvent instanceof SubscriptionEvent.Failed) {
            SubscriptionFragment.showState(this.owner,false, true, false, 5);
            ((TextView) this.owner._$_findCachedViewById(ViewIds.errorTextView)).setText(((SubscriptionEvent.Failed) subscriptionEvent).message);
        }
    }

    public StateObserver(SubscriptionFragment subscriptionFragment) {
        this.owner = subscriptionFragment;
    }
}
