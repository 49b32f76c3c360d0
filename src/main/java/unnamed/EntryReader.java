package unnamed;

/**
 * The second part of RealmEntryStore, as ServiceRegistry builds it; the store reads its entries
 * through its own Realm instances.
 */
public final class EntryReader {
}
