/*
 * Stores DeviceInfo values in a row of the seven-column "ChunkRealm" Realm table. schemaInfo
 * declares the columns, ChunkRealmProxyColumnInfo resolves their indexes, and each accessor reads
 * or writes the bound row at one index. f() binds a proxy to the realm, row and column info held
 * in the BaseRealm.RealmObjectContext, so that context must be filled first. copyOrUpdate fills it
 * when it creates or reuses rows, and createDetachedCopy copies a managed object back into a plain
 * DeviceInfo. Accessors map to columns as timestamp to id, deviceId to trackId, latitude to start,
 * longitude to stop, model to time, platform to playlist and tablet to auto.
 */
package unnamed;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class ChunkRealmProxy extends DeviceInfo
        implements RealmObjectProxy, DeviceInfoApi {

    /**
     * Column indexes of the seven ChunkRealm fields; maxColumnIndex is passed to each
     * OsObjectBuilder in copyOrUpdate. A new column needs a field here, a lookup in the
     * constructor and a line in the copy method.
     */
    public static final class ChunkRealmProxyColumnInfo extends ColumnInfo {
        public long idIndex;
        public long trackIdIndex;
        public long startIndex;
        public long stopIndex;
        public long timeIndex;
        public long playlistIndex;
        public long autoIndex;
        public long maxColumnIndex;

        /**
         * Looks up the ChunkRealm object schema and resolves each index by column name; the count
         * 7 given to the superclass matches the seven lookups.
         */
        public ChunkRealmProxyColumnInfo(OsSchemaInfo schemaInfo) {
            super(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ChunkRealm");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.trackIdIndex = a("trackId", "trackId", objectSchemaInfo);
            this.startIndex = a("start", "start", objectSchemaInfo);
            this.stopIndex = a("stop", "stop", objectSchemaInfo);
            this.timeIndex = a("time", "time", objectSchemaInfo);
            this.playlistIndex = a("playlist", "playlist", objectSchemaInfo);
            this.autoIndex = a("auto", "auto", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        /**
         * Copies every index from src to dst. Both must be ChunkRealmProxyColumnInfo or the casts
         * throw ClassCastException, and a field left out here would keep its old index in dst.
         */
        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ChunkRealmProxyColumnInfo src = (ChunkRealmProxyColumnInfo) rawSrc;
            final ChunkRealmProxyColumnInfo dst = (ChunkRealmProxyColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.trackIdIndex = src.trackIdIndex;
            dst.startIndex = src.startIndex;
            dst.stopIndex = src.stopIndex;
            dst.timeIndex = src.timeIndex;
            dst.playlistIndex = src.playlistIndex;
            dst.autoIndex = src.autoIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Both fields stay null until f() fills them from the object context.
     */
    public ChunkRealmProxyColumnInfo columnInfo;
    public ProxyState<DeviceInfo> proxyState;

    public ChunkRealmProxy() {
        this.proxyState.a();
    }

    /**
     * Binds only once: a second call returns at once and keeps the first row. The context read
     * here is the one copyOrUpdate fills just before constructing a proxy, so realm, row, column
     * info and the default-value flag all come from that setup.
     */
    @Override
    public void f() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.b.get();
        this.columnInfo = (ChunkRealmProxyColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<DeviceInfo>(this);
        this.proxyState.realm = context.realm;
        this.proxyState.row = context.row;
        this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
        this.proxyState.excludeFields = context.excludeFields;
    }

    /**
     * copyOrUpdate reads this state to find which Realm an existing proxy belongs to.
     */
    @Override
    public ProxyState<?> g() {
        return proxyState;
    }

    /**
     * Schema for the ChunkRealm table, built once when the class loads: id is an integer, trackId,
     * time and playlist are strings, start and stop are doubles, and auto is a boolean. The code
     * treats id as the primary key, since setTimestamp refuses to change it and copyOrUpdate looks
     * rows up by it.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        final OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("ChunkRealm", 7, 0);
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("trackId", RealmFieldType.STRING, false, false, true);
        builder.a("start", RealmFieldType.DOUBLE, false, false, true);
        builder.a("stop", RealmFieldType.DOUBLE, false, false, true);
        builder.a("time", RealmFieldType.STRING, false, false, true);
        builder.a("playlist", RealmFieldType.STRING, false, false, true);
        builder.a("auto", RealmFieldType.BOOLEAN, false, false, true);

        schemaInfo = builder.a();
    }

    /**
     * Returns the integer stored in the id column, the key that copyOrUpdate searches on.
     */
    @Override
    public long getTimestamp() {
        proxyState.realm.a();
        return this.proxyState.row.b(this.columnInfo.idIndex);
    }
    /**
     * While the object is under construction the call is ignored, since the id is written by the
     * OsObjectBuilder in copyOrUpdate. On a finished object it always throws, so a proxy's id
     * never changes.
     */
    @Override
    public void setTimestamp(long object) {
        if (proxyState.underConstruction) {
            return; 
        } else {
            proxyState.realm.a();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }
    @Override
    public String getDeviceId() {
        proxyState.realm.a();
        return this.proxyState.row.k(this.columnInfo.trackIdIndex);
    }
    /**
     * Shared pattern of the string setters. During construction the value is written through the
     * table at this row's index only if acceptDefaultValue is set, and is otherwise dropped. After
     * construction it is written straight to the row. A null value throws IllegalArgumentException
     * whenever it would be written, because the column is non-nullable.
     */
    @Override
    public void setDeviceId(String object) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return; 
            }
            final Row row = this.proxyState.row;
            if (object == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trackId' to null.");
            } else {
                row.a().a(this.columnInfo.trackIdIndex, row.getIndex(), object, true);
            }
        } else {
            proxyState.realm.a();
            if (object == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trackId' to null.");
            }
            this.proxyState.row.setString(this.columnInfo.trackIdIndex, object);
        }
    }
    @Override
    public double getLatitude() {
        proxyState.realm.a();
        return this.proxyState.row.i(this.columnInfo.startIndex);
    }
    /**
     * Follows the same construction rule as the string setters, but writes the double through
     * Table.nativeSetDouble directly; as a primitive it needs no null check.
     */
    @Override
    public void setLatitude(double object) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return; 
            }
            final Row row = this.proxyState.row;
            Table table = row.a();
            long index = row.getIndex();
            table.a();
            Table.nativeSetDouble(table.d, this.columnInfo.startIndex, index, object, true);
        } else {
            proxyState.realm.a();
            this.proxyState.row.a(this.columnInfo.startIndex, object);
        }
    }
    @Override
    public double getLongitude() {
        proxyState.realm.a();
        return this.proxyState.row.i(this.columnInfo.stopIndex);
    }
    /**
     * Mirrors setLatitude for the stop column.
     */
    @Override
    public void setLongitude(double object) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return; 
            }
            final Row row = this.proxyState.row;
            Table table = row.a();
            long index = row.getIndex();
            table.a();
            Table.nativeSetDouble(table.d, this.columnInfo.stopIndex, index, object, true);
        } else {
            proxyState.realm.a();
            this.proxyState.row.a(this.columnInfo.stopIndex, object);
        }
    }
    @Override
    public String getModel() {
        proxyState.realm.a();
        return this.proxyState.row.k(this.columnInfo.timeIndex);
    }
    /**
     * Same checks as setDeviceId, for the time column.
     */
    @Override
    public void setModel(String object) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return; 
            }
            final Row row = this.proxyState.row;
            if (object == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            } else {
                row.a().a(this.columnInfo.timeIndex, row.getIndex(), object, true);
            }
        } else {
            proxyState.realm.a();
            if (object == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            }
            this.proxyState.row.setString(this.columnInfo.timeIndex, object);
        }
    }
    @Override
    public String getPlatform() {
        proxyState.realm.a();
        return this.proxyState.row.k(this.columnInfo.playlistIndex);
    }
    /**
     * Same checks as setDeviceId, for the playlist column.
     */
    @Override
    public void setPlatform(String object) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return; 
            }
            final Row row = this.proxyState.row;
            if (object == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'playlist' to null.");
            } else {
                row.a().a(this.columnInfo.playlistIndex, row.getIndex(), object, true);
            }
        } else {
            proxyState.realm.a();
            if (object == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'playlist' to null.");
            }
            this.proxyState.row.setString(this.columnInfo.playlistIndex, object);
        }
    }
    @Override
    public boolean isTablet() {
        proxyState.realm.a();
        return this.proxyState.row.a(this.columnInfo.autoIndex);
    }
    /**
     * Boolean form of the same rule, for the auto column; a primitive needs no null check.
     */
    @Override
    public void setTablet(boolean object) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return; 
            }
            final Row row = this.proxyState.row;
            row.a().a(this.columnInfo.autoIndex, row.getIndex(), object, true);
        } else {
            proxyState.realm.a();
            this.proxyState.row.a(this.columnInfo.autoIndex, object);
        }
    }

    /**
     * Builds a fresh index table from the given schema; copyOrUpdate expects one of these as its
     * columnInfo argument.
     */
    public static ChunkRealmProxyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChunkRealmProxyColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed DeviceInfo for object inside realm. An object already managed by a Realm
     * with the same d.f value as realm is returned unchanged. One seen earlier in this copy is
     * taken from cache, so each source object maps to at most one row. With update set, the id
     * column is searched for object's id. For example, if id 42 is found, a new proxy is bound to
     * that row and all seven columns are overwritten; if id 42 is absent, the call falls through
     * to inserting a new row holding all seven values.
     */
    public static DeviceInfo copyOrUpdate(Realm realm, ChunkRealmProxyColumnInfo columnInfo, DeviceInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.g().realm != null) {
                BaseRealm otherRealm = proxy.g().realm;
                // Differing c values reject the object, which the message reports as belonging to
                // another thread's Realm.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.d.f.equals(realm.d.f)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.b.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceInfo) cachedRealmObject;
        }

        DeviceInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k.b(DeviceInfo.class);
            long pkColumnIndex = columnInfo.idIndex;
            // -1 means no row has this id, so the call inserts instead of updating.
            long rowIndex = Table.nativeFindFirstInt(table.d, pkColumnIndex, object.getTimestamp());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.d(rowIndex);
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    // With acceptDefaultValue false, the setters drop writes while the proxy is
                    // under construction.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.emptyList();
                    realmObject = new ChunkRealmProxy();
                    // Caching here lets later references to the same source object in this copy
                    // reuse the proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            // Update the existing row with the values of the given object
            Table table = realm.k.b(DeviceInfo.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.a(columnInfo.idIndex, object.getTimestamp());
            builder.a(columnInfo.trackIdIndex, object.getDeviceId());
            builder.a(columnInfo.startIndex, object.getLatitude());
            builder.a(columnInfo.stopIndex, object.getLongitude());
            builder.a(columnInfo.timeIndex, object.getModel());
            builder.a(columnInfo.playlistIndex, object.getPlatform());
            builder.a(columnInfo.autoIndex, object.isTablet());
            builder.b();
        } else {
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (DeviceInfo) cachedObject;
            } else {
                Table table = realm.k.b(DeviceInfo.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

                // Add all non-"object reference" fields
                builder.a(columnInfo.idIndex, object.getTimestamp());
                builder.a(columnInfo.trackIdIndex, object.getDeviceId());
                builder.a(columnInfo.startIndex, object.getLatitude());
                builder.a(columnInfo.stopIndex, object.getLongitude());
                builder.a(columnInfo.timeIndex, object.getModel());
                builder.a(columnInfo.playlistIndex, object.getPlatform());
                builder.a(columnInfo.autoIndex, object.isTablet());

                // Create the underlying object and cache it
                Row row = builder.a();
                BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.b.get();
                RealmSchema realmSchema = realm.c();
                realmSchema.a();
                // The new proxy takes its column info from the realm's schema rather than from the
                // columnInfo argument.
                ColumnInfo columnInfo_ = realmSchema.f.a(DeviceInfo.class);
                copyContext.realm = realm;
                copyContext.row = row;
                copyContext.columnInfo = columnInfo_;
                copyContext.acceptDefaultValue = false;
                copyContext.excludeFields = Collections.emptyList();
                ChunkRealmProxy realmObjectCopy = new ChunkRealmProxy();
                copyContext.a();
                cache.put(object, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }

        return realmObject;
    }

    /**
     * Copies a managed object into a plain DeviceInfo, returning null for a null object or once
     * currentDepth exceeds maxDepth. The cache maps each managed object to its copy and the
     * shallowest depth seen. With maxDepth 2, an object first copied at depth 2 and met again at
     * depth 1 keeps the same instance, has its fields copied again and records 1, while a later
     * visit at depth 2 returns the copy untouched.
     */
    public static DeviceInfo createDetachedCopy(DeviceInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DeviceInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DeviceInfo();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DeviceInfo) cachedObject.object;
            }
            unmanagedObject = (DeviceInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Copy of all fields
        unmanagedObject.setTimestamp(realmObject.getTimestamp());
        unmanagedObject.setDeviceId(realmObject.getDeviceId());
        unmanagedObject.setLatitude(realmObject.getLatitude());
        unmanagedObject.setLongitude(realmObject.getLongitude());
        unmanagedObject.setModel(realmObject.getModel());
        unmanagedObject.setPlatform(realmObject.getPlatform());
        unmanagedObject.setTablet(realmObject.isTablet());
        return unmanagedObject;
    }

    /**
     * Two proxies are equal when they share the Realm's d.f string, the table name and the row
     * index, so distinct proxy instances bound to one row compare equal. Any other class,
     * including a plain DeviceInfo with the same values, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ChunkRealmProxy.class != o.getClass()) {
            return false;
        }
        ChunkRealmProxy other = (ChunkRealmProxy) o;

        String path = proxyState.realm.d.f;
        String otherPath = other.proxyState.realm.d.f;
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.row.a().c();
        String otherTableName = other.proxyState.row.a().c();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies hash alike. Null strings
     * count as 0, and the long row index is folded to an int by xoring its upper half into its
     * lower half; for example, row 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.d.f;
        String tableName = proxyState.row.a().c();
        long rowIndex = proxyState.row.getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" when the DeviceInfoBase check fails. Otherwise it lists each column
     * by its name, for example ChunkRealm = proxy[{id:42},{trackId:...},...,{auto:true}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!DeviceInfoBase.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChunkRealm = proxy[");
        {
            stringBuilder.append("{").append("id").append(":");
            stringBuilder.append(getTimestamp());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{").append("trackId").append(":");
            stringBuilder.append(getDeviceId());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{").append("start").append(":");
            stringBuilder.append(getLatitude());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{").append("stop").append(":");
            stringBuilder.append(getLongitude());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{").append("time").append(":");
            stringBuilder.append(getModel());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{").append("playlist").append(":");
            stringBuilder.append(getPlatform());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{").append("auto").append(":");
            stringBuilder.append(isTablet());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
