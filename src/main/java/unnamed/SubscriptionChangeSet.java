/*
 * A change set that reports no ranges: deletion, insertion and change ranges are always the shared
 * empty array, and the error and completion answers depend on the inherited field d. Both
 * constructors pass 0 to the superclass, and the two-argument one always marks the change set as
 * the first callback.
 */
package unnamed;

import io.realm.internal.OsCollectionChangeSet;
import io.realm.internal.sync.OsSubscription;

import java.util.Arrays;

public class SubscriptionChangeSet extends OsCollectionChangeSet {

    public static final OrderedCollectionChangeSet.Range[] EMPTY_RANGES = new OrderedCollectionChangeSet.Range[0];

    public SubscriptionChangeSet(OsSubscription subscription, boolean firstCallback, boolean loaded) {
        super(0L, firstCallback, subscription, loaded);
    }

    @Override
    public OrderedCollectionChangeSet.Range[] a() {
        return EMPTY_RANGES;
    }

    @Override
    public OrderedCollectionChangeSet.Range[] b() {
        return EMPTY_RANGES;
    }

    /**
     * Returns d.a() only when d is non-null and d.b() equals the ERROR state; otherwise returns
     * null.
     */
    @Override
    public Throwable c() {
        if (d != null && d.b() == OsSubscription.c.ERROR) {
            return d.a();
        }

        return null;
    }

    @Override
    public OrderedCollectionChangeSet.Range[] d() {
        return EMPTY_RANGES;
    }

    @Override
    public boolean e() {
        return d == null;
    }

    @Override
    public boolean f() {
        return c_2;
    }

    /**
     * Returns true when the inherited flag e is false, whatever d holds; d is checked for COMPLETE
     * only when e is set.
     */
    @Override
    public boolean g() {
        // Only incomplete when the flag is set and the subscription has not completed
        return !e || (d != null && d.b() == OsSubscription.c.COMPLETE);
    }

    @Override
    public long getNativeFinalizerPtr() {
        return OsCollectionChangeSet.a;
    }

    @Override
    public long getNativePtr() {
        return b;
    }

    /**
     * Reports an empty change set when b, the value getNativePtr returns, is zero. Otherwise it
     * prints the three empty range arrays in the order deletion (b()), insertion (d()), change
     * (a()).
     */
    @Override
    public String toString() {
        if (b == 0) {
            return "Change set is empty.";
        }
        return "Deletion Ranges: " + Arrays.toString(b()) +
                "\nInsertion Ranges: " + Arrays.toString(d()) +
                "\nChange Ranges: " + Arrays.toString(a());
    }

    public SubscriptionChangeSet(OsSubscription subscription, boolean loaded) {
        super(0L, true, subscription, loaded);
    }
}
