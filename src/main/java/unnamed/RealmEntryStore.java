/*
 * Reads and updates DownloadTrackHelper records and turns their track ids into Track objects.
 * enqueueItems and findEntry both scan every record for a matching id, but findEntry also requires
 * a positive offline status. getItems builds on findEntry, so a record whose status is 0 or below
 * is found by enqueueItems but makes getItems throw. Writes run as transaction objects inside
 * executeTransaction, and every throwable leaves through rethrow without being wrapped.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes entries keyed by playlist id. Each method opens its own Realm instance
 * and closes it before returning.
 */
public final class RealmEntryStore {
    /**
     * Maps each detached RealmTrack to a Track in getItems.
     */
    public final EntryWriter factory;
    public final EntryReader scheduler;

    public RealmEntryStore(EntryWriter factory, EntryReader scheduler) {
        this.factory = factory;
        this.scheduler = scheduler;
    }

    public final void enqueueItems(final String str, final List<? extends Track> list) {
        Realm realm;
        try {
            realm = Realm.getDefaultInstance();
            Throwable error = null;
            try {
                // Linear scan over all records, where the first record with an equal id wins;
                // areEqual also treats a null id and a null str as equal.
                Iterator it = realm.where(DownloadTrackHelper.class).findAll().iterator();
                Object next;
                while (true) {
                    if (it.hasNext()) {
                        next = it.next();
                        DownloadTrackHelper downloadTrackHelper = (DownloadTrackHelper) next;
                        if (Intrinsics.areEqual(downloadTrackHelper.getId(), str)) {
                            break;
                        }
                    } else {
                        next = null;
                        break;
                    }
                }
                // May be null when no record matches; the transaction still runs and receives
                // null.
                final DownloadTrackHelper downloadTrackHelper2 = (DownloadTrackHelper) next;
                realm.executeTransaction(new EnqueueItemsTransaction(downloadTrackHelper2, this, str, list));
            } catch (Throwable caught) {
                error = caught;
                // Keeping the throwable lets closeFinally close the Realm and attach any close
                // failure as a suppressed exception, so the original error is not hidden.
                throw error;
            } finally {
                CloseableKt.closeFinally(realm, error);
            }
        } catch (Throwable e1) { throw rethrow(e1); }
    }

    public final List<Track> getItems(String str) {
        try {
            ArrayList<Track> arrayList = new ArrayList<>();
            DownloadTrackHelper entry = findEntry(str);
            Throwable error = null;
            // findEntry returns null both for an unknown id and for a record whose offline status
            // is not positive, so either case ends here with a NullPointerException.
            if (entry == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Iterable items = entry.getTrackIds();
            Realm realm = Realm.getDefaultInstance();
            try {
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    StringHolder stringHolder = (StringHolder) it.next();
                    // Refreshing before each lookup moves the Realm to the latest committed
                    // version, so tracks committed in the meantime can be found.
                    realm.refresh();
                    RealmQuery query = new RealmQuery(realm, RealmTrack.class);
                    query.a("id", stringHolder.getString());
                    RealmTrack realmTrack = (RealmTrack) query.b();
                    // Ids with no stored track are skipped, so the result can be shorter than the
                    // id list, and found tracks keep the id list's order. Example: ids a, b, c
                    // with only a and c stored give two tracks, a then c.
                    if (realmTrack != null) {
                        // copyFromRealm gives the mapper a detached object that stays readable
                        // after the Realm is closed in the finally block.
                        arrayList.add(this.factory.map(realm.copyFromRealm(realmTrack)));
                    }
                }
            } catch (Throwable caught) {
                error = caught;
                throw error;
            } finally {
                CloseableKt.closeFinally(realm, error);
            }
            return arrayList;
        } catch (Throwable e1) { throw rethrow(e1); }
    }

    public final void setCount(final String str, final int count) {
        Realm realm;
        try {
            realm = Realm.getDefaultInstance();
            Throwable error = null;
            try {
                // The transaction receives this same Realm instance along with the id and the
                // count.
                realm.executeTransaction(new SetCountTransaction(realm, str, count));
            } catch (Throwable caught) {
                error = caught;
                throw error;
            } finally {
                CloseableKt.closeFinally(realm, error);
            }
        } catch (Throwable e1) { throw rethrow(e1); }
    }

    public final DownloadTrackHelper findEntry(String str) {
        Realm realm;
        try {
            realm = Realm.getDefaultInstance();
            Throwable error = null;
            try {
                Iterator it = realm.where(DownloadTrackHelper.class).findAll().iterator();
                Object next;
                while (true) {
                    if (it.hasNext()) {
                        next = it.next();
                        DownloadTrackHelper downloadTrackHelper = (DownloadTrackHelper) next;
                        // Stricter than the scan in enqueueItems: both the id must match and the
                        // offline status must be above zero.
                        if (Intrinsics.areEqual(downloadTrackHelper.getId(), str) && downloadTrackHelper.getOfflineStatus() > 0) {
                            break;
                        }
                    } else {
                        next = null;
                        break;
                    }
                }
                DownloadTrackHelper found = (DownloadTrackHelper) next;
                // Returns a detached copy because the Realm is closed in finally before the caller
                // can read the result.
                return found == null ? null : realm.copyFromRealm(found);
            } catch (Throwable caught) {
                error = caught;
                throw error;
            } finally {
                CloseableKt.closeFinally(realm, error);
            }
        } catch (Throwable e1) { throw rethrow(e1); }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
