/*
 * Binds a RealmTrack to a row of the local Realm database. copyOrUpdate writes a track's values
 * into a new or existing row and wraps that row in a managed proxy. The proxy's realmGet$ methods
 * read each column through indices held in RealmTrackColumnInfo, and createDetachedCopy reads them
 * back into a plain RealmTrack. A proxy takes its realm, row and column info from the thread's
 * BaseRealm.objectContext when it is constructed, so copyOrUpdate fills that context just before
 * building one and clears it after.
 */
package unnamed;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Proxy over one managed RealmTrack row, in the shape of the generated PlaylistRealmProxy. The
 * model keeps its values in plain fields, so a managed track is read through realmGet$ and made
 * unmanaged by createDetachedCopy before its fields are used.
 */
public class RealmTrackProxy extends RealmTrack implements RealmObjectProxy {

    /**
     * The schema this proxy expects for RealmTrack, with the seven properties listed in the static
     * block in that order.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Both fields are set by realm$injectObjectContext from the thread's object context during
     * construction; until then they are null.
     */
    public RealmTrackColumnInfo columnInfo;
    public ProxyState<RealmTrack> proxyState;

    static {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("RealmTrack", 7, 0);
        builder.a("id", RealmFieldType.STRING, true, true, true);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("artist", RealmFieldType.STRING, false, false, false);
        builder.a("url", RealmFieldType.STRING, false, false, false);
        builder.a("coverUrl", RealmFieldType.STRING, false, false, false);
        builder.a("duration", RealmFieldType.INTEGER, false, false, true);
        builder.a("isBlockedByAuthor", RealmFieldType.BOOLEAN, false, false, true);
        expectedObjectSchemaInfo = builder.a();
    }

    /**
     * The constructor reads whatever BaseRealm.objectContext holds at that moment, so copyOrUpdate
     * fills that context before it calls new RealmTrackProxy().
     */
    public RealmTrackProxy() {
        // The model's constructor only sets its own fields, so the row is joined here.
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    /**
     * Each getter checks that the realm is still valid before it reads the column whose index
     * columnInfo resolved.
     */
    public String realmGet$id() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idIndex);
    }

    public String realmGet$title() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.titleIndex);
    }

    public String realmGet$artist() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.artistIndex);
    }

    public String realmGet$url() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.urlIndex);
    }

    public String realmGet$coverUrl() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.coverUrlIndex);
    }

    public int realmGet$duration() {
        proxyState.realm.checkIfValid();
        // The column is read as a long and narrowed to int, so a stored value outside int range
        // wraps.
        return (int) proxyState.row.getLong(columnInfo.durationIndex);
    }

    public boolean realmGet$isBlockedByAuthor() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isBlockedByAuthorIndex);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs only once per proxy: when the state is already set, a second call leaves it
        // unchanged.
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmTrackColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<RealmTrack>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    /**
     * Writes the track as a new row, or with update over the row that has its id.
     */
    public static RealmTrack copyOrUpdate(Realm realm, RealmTrackColumnInfo columnInfo, RealmTrack object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object from a Realm on another thread is refused. One already in a Realm with
        // the same canonical path is returned as it is, and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return object;
            }
        }
        // The cache maps each source object to its managed copy, so an object met twice in one
        // copy run is written only once.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (RealmTrack) cachedProxy;
        }
        Table table = realm.schema.getTable(RealmTrack.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // Every property is handed to the builder under its column index, with duration and the
        // flag boxed.
        builder.a(columnInfo.idIndex, object.id);
        builder.a(columnInfo.titleIndex, object.title);
        builder.a(columnInfo.artistIndex, object.artist);
        builder.a(columnInfo.urlIndex, object.url);
        builder.a(columnInfo.coverUrlIndex, object.coverUrl);
        builder.a(columnInfo.durationIndex, Integer.valueOf(object.duration));
        builder.a(columnInfo.isBlockedByAuthorIndex, Boolean.valueOf(object.isBlockedByAuthor));
        // With update false, existing is -1 and a fresh row is built. With update true, the table
        // is searched by the id column and object.id, and a result of -1 from that search also
        // leads to a fresh row.
        long existing = update ? table.a(columnInfo.idIndex, object.id) : -1L;
        UncheckedRow row;
        // Any other value is taken as the existing row: builder.b() runs and the row is fetched
        // with table.d from that value.
        if (existing != -1L) {
            builder.b();
            row = table.d(existing);
        } else {
            row = builder.a();
        }
        // The shared context must be filled before the proxy is built, since its constructor reads
        // it; the finally clears it so a later construction cannot pick up this row.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        try {
            context.realm = realm;
            context.row = row;
            context.columnInfo = columnInfo;
            context.acceptDefaultValue = false;
            context.excludedFields = Collections.emptyList();
            RealmTrackProxy managed = new RealmTrackProxy();
            // Keyed by the source object, so a repeat of the same object in this run returns this
            // proxy.
            cache.put(object, managed);
            return managed;
        } finally {
            context.clear();
        }
    }

    public static RealmTrack createDetachedCopy(RealmTrack realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for null, no copy is made and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A track links to nothing, so a copy made at any depth is complete.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A track already copied in this run returns the earlier copy.
        if (cachedObject != null) {
            return (RealmTrack) cachedObject.object;
        }
        // The cast requires a managed RealmTrackProxy; a plain RealmTrack passed here throws
        // ClassCastException.
        RealmTrackProxy managed = (RealmTrackProxy) realmObject;
        RealmTrack unmanaged = new RealmTrack();
        // The copy is cached before its fields are filled, then each value is read from the row
        // through realmGet$.
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanaged));
        unmanaged.id = managed.realmGet$id();
        unmanaged.title = managed.realmGet$title();
        unmanaged.artist = managed.realmGet$artist();
        unmanaged.url = managed.realmGet$url();
        unmanaged.coverUrl = managed.realmGet$coverUrl();
        unmanaged.duration = managed.realmGet$duration();
        unmanaged.isBlockedByAuthor = managed.realmGet$isBlockedByAuthor();
        return unmanaged;
    }

    /**
     * Called with the realm's schema; the result supplies every column index the getters and
     * copyOrUpdate use.
     */
    public static RealmTrackColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTrackColumnInfo(schemaInfo);
    }

    /**
     * Column indices for RealmTrack, resolved by property name from the schema.
     */
    public static final class RealmTrackColumnInfo extends ColumnInfo {

        public long idIndex;
        public long titleIndex;
        public long artistIndex;
        public long urlIndex;
        public long coverUrlIndex;
        public long durationIndex;
        public long isBlockedByAuthorIndex;
        public long maxColumnIndex;

        /**
         * Each index comes from addColumnDetails, with one name given as both the field name and
         * the column name. maxColumnIndex is what the object schema's a() returns, and
         * copyOrUpdate passes it to OsObjectBuilder.
         */
        public RealmTrackColumnInfo(OsSchemaInfo schemaInfo) {
            super(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmTrack");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.artistIndex = addColumnDetails("artist", "artist", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.coverUrlIndex = addColumnDetails("coverUrl", "coverUrl", objectSchemaInfo);
            this.durationIndex = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.isBlockedByAuthorIndex = addColumnDetails("isBlockedByAuthor", "isBlockedByAuthor", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        /**
         * Copies every index, maxColumnIndex included, from one RealmTrackColumnInfo into another;
         * both arguments must be this type, or the casts throw.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            RealmTrackColumnInfo srcInfo = (RealmTrackColumnInfo) src;
            RealmTrackColumnInfo dstInfo = (RealmTrackColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.artistIndex = srcInfo.artistIndex;
            dstInfo.urlIndex = srcInfo.urlIndex;
            dstInfo.coverUrlIndex = srcInfo.coverUrlIndex;
            dstInfo.durationIndex = srcInfo.durationIndex;
            dstInfo.isBlockedByAuthorIndex = srcInfo.isBlockedByAuthorIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }
}
