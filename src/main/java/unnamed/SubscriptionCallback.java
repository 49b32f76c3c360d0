/*
 * Forwards each subscription change to the stored SubscriptionStore through its static
 * notifyChange with true, ignoring which subscription changed.
 */
package unnamed;

import io.realm.internal.sync.OsSubscription;

public class SubscriptionCallback implements Callback<OsSubscription> {

    public final SubscriptionStore subscriptionStore;

    public SubscriptionCallback(SubscriptionStore subscriptionStore) {
        this.subscriptionStore = subscriptionStore;
    }

    public void onChange(OsSubscription subscription) {
        SubscriptionStore.notifyChange(subscriptionStore, true);
    }
}
