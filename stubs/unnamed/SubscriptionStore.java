package unnamed;

/**
 * Stands in for the Realm results that a sync subscription reports to (as SubscriptionCallback
 * calls it): keeps whether the subscription has changed since the results last looked.
 */
public class SubscriptionStore {
    public boolean changed;

    public static void notifyChange(SubscriptionStore store, boolean changed) {
        store.changed = changed;
    }
}
