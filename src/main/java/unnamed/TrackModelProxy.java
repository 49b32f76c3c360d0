/*
 * Bridges an unmanaged TrackModel and a Realm row. copyOrUpdate writes the model's id and json
 * into a new row, fills the thread's object context with that row and its column info, and then
 * builds a proxy. The proxy's constructor reads that context through realm$injectObjectContext, so
 * the context must be filled before construction and is cleared right after. createDetachedCopy
 * goes the other way, into a plain TrackModel. TrackModelColumnInfo carries the column indices
 * that every read and write uses.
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
 * Proxy over one managed TrackModel row (a track of the paged list kept between runs), in the
 * shape of the generated PlaylistRealmProxy. getId and getJson read the row through realmGet$;
 * the model's plain fields are only used while it is unmanaged.
 */
public class TrackModelProxy extends TrackModel implements RealmObjectProxy {

    /**
     * Built once, in the static block below, from the class name "TrackModel".
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Both stay null until realm$injectObjectContext runs, which the constructor does first.
     */
    public TrackModelColumnInfo columnInfo;
    public ProxyState<TrackModel> proxyState;

    static {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("TrackModel", 2, 0);
        builder.a("id", RealmFieldType.STRING, false, false, false);
        builder.a("json", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.a();
    }

    public TrackModelProxy() {
        // The model's constructor only sets its own fields, so the row is joined here.
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    public String realmGet$id() {
        // Realm throws here if the instance is closed or used from another thread, before the row
        // is touched.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idIndex);
    }

    public String realmGet$json() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.jsonIndex);
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public String getJson() {
        return realmGet$json();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public void realm$injectObjectContext() {
        // A proxy already bound keeps its first row; any later call leaves it unchanged.
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TrackModelColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<TrackModel>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    /**
     * Writes the track as a new row. TrackModel has no primary key, so update finds no row to
     * write over.
     */
    public static TrackModel copyOrUpdate(Realm realm, TrackModelColumnInfo columnInfo, TrackModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only managed objects enter here: one from another thread is rejected, and one from the
        // same file is returned as it is, with no new row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return object;
            }
        }
        // Within one copy call, an object met twice maps to the proxy made the first time, so it
        // gets only one row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (TrackModel) cachedProxy;
        }
        Table table = realm.schema.getTable(TrackModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.idIndex, object.getId());
        builder.a(columnInfo.jsonIndex, object.getJson());
        UncheckedRow row = builder.a();
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The proxy's constructor reads exactly these fields; finally clears them so the next
        // proxy built on this thread cannot pick up this row.
        try {
            context.realm = realm;
            context.row = row;
            context.columnInfo = columnInfo;
            context.acceptDefaultValue = false;
            context.excludedFields = Collections.emptyList();
            TrackModelProxy managed = new TrackModelProxy();
            cache.put(object, managed);
            return managed;
        } finally {
            context.clear();
        }
    }

    public static TrackModel createDetachedCopy(TrackModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 0 copies and a call at depth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A track links to nothing, so a copy made at any depth is complete.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // The same source object always yields the same unmanaged copy within one cache.
        if (cachedObject != null) {
            return (TrackModel) cachedObject.object;
        }
        TrackModel unmanaged = new TrackModel();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanaged));
        // On a managed proxy these getters read the row, so the copy holds the stored values.
        unmanaged.id = realmObject.getId();
        unmanaged.json = realmObject.getJson();
        return unmanaged;
    }

    public static TrackModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TrackModelColumnInfo(schemaInfo);
    }

    /**
     * Column indices for TrackModel, resolved by property name from the schema.
     */
    public static final class TrackModelColumnInfo extends ColumnInfo {

        public long idIndex;
        public long jsonIndex;
        public long maxColumnIndex;

        public TrackModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TrackModel");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.jsonIndex = addColumnDetails("json", "json", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            TrackModelColumnInfo srcInfo = (TrackModelColumnInfo) src;
            TrackModelColumnInfo dstInfo = (TrackModelColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.jsonIndex = srcInfo.jsonIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }
}
