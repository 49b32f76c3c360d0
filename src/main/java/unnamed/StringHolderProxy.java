/*
 * Realm-managed proxy for StringHolder, a model with one required string column. The static block
 * registers that schema, and StringHolderColumnInfo resolves the column's index. f() binds a proxy
 * to its realm, row and column info taken from the shared object context, which copyOrUpdate fills
 * just before creating a proxy. Reads and writes go through the bound row, and equality and
 * hashing use realm path, table name and row index. createDetachedCopy builds plain StringHolder
 * copies.
 */
package unnamed;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StringHolderProxy extends StringHolder
    implements RealmObjectProxy, RealmProxy {

    /**
     * Lookup of where the "string" column lives in a given schema; instances are built from an
     * OsSchemaInfo and copied with a().
     */
    public static final class StringHolderColumnInfo extends ColumnInfo {
        public long stringIndex;
        public long maxColumnIndex;

        public StringHolderColumnInfo(OsSchemaInfo schemaInfo) {
            super(1, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo
                .a("StringHolder");
            // Looks the column up by its Java field name and its schema name, which are both
            // "string".
            this.stringIndex = a("string", "string",
                objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StringHolderColumnInfo src = (StringHolderColumnInfo) rawSrc;
            final StringHolderColumnInfo dst = (StringHolderColumnInfo) rawDst;
            dst.stringIndex = src.stringIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // The schema has exactly one persisted property, "string", of type STRING, and no computed
        // properties, registered under the table name "StringHolder".
        long[] persistedProperties = new long[1];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("string",
            Property.a(RealmFieldType.STRING, true), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo(
            OsObjectSchemaInfo.nativeCreateRealmObjectSchema("StringHolder"));
        OsObjectSchemaInfo.nativeAddProperties(OsObjectSchemaInfo.a(info),
            persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Both fields are assigned by f() from the shared object context.
     */
    public StringHolderColumnInfo columnInfo;
    public ProxyState<StringHolder> proxyState;

    public StringHolderProxy() {
        proxyState.a();
    }

    public static StringHolderColumnInfo
            createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StringHolderColumnInfo(schemaInfo);
    }

    @Override
    public void setString(String value) {
        final ProxyState<StringHolder> proxyState = this.proxyState;
        // During construction, the value is written through the row's table with the column and
        // row index, not through setString on the row.
        if (proxyState.b) {
            // Still under construction: only write when default values are accepted
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // The column is required, so null is refused in both paths before any write.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'string' to null.");
            }
            row.a().a(this.columnInfo.stringIndex, row.getIndex(), value, true);
            return;
        }
        // The realm's a() runs before every row access here and in getString and toString.
        proxyState.e.a();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'string' to null.");
        }
        this.proxyState.c.setString(this.columnInfo.stringIndex, value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || StringHolderProxy.class != o.getClass()) return false;
        StringHolderProxy aStringHolder = (StringHolderProxy)o;

        // Two proxies are equal only when they share the realm path, the table name and the row
        // index, meaning the same stored row; null paths or names match only each other.
        String path = proxyState.e.d.f;
        String otherPath = aStringHolder.proxyState.e.d.f;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.a().c();
        String otherTableName = aStringHolder.proxyState.c.a().c();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aStringHolder.proxyState
                .c.getIndex()) return false;
        return true;
    }

    @Override
    public void f() {
        // Idempotent: a proxy that is already bound keeps its state.
        if ( this.proxyState != null ) {
            return;
        }
        final BaseRealm.RealmObjectContext context;
        // The context fields a to e must already have been filled for this object, as copyOrUpdate
        // does, before this runs.
        context = (BaseRealm.RealmObjectContext) BaseRealm.b.get();

        this.columnInfo = (StringHolderColumnInfo) context.c;
        this.proxyState = new ProxyState<StringHolder>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public ProxyState<?> g() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses the same three parts as equals, so equal proxies hash alike. The long row index is
        // folded by xor of its halves, so row 5 contributes 5.
        String realmName = proxyState.e.d.f;
        String tableName = proxyState.c.a().c();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String getString() {
        proxyState.e.a();
        return proxyState.c.k(columnInfo.stringIndex);
    }

    @Override
    public String toString() {
        // Objects that are no longer valid print a fixed marker; valid ones print as StringHolder
        // = proxy[{string:value}].
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        proxyState.e.a();
        StringBuilder stringBuilder = new StringBuilder("StringHolder");
        stringBuilder.append(" = proxy[");
        stringBuilder.append("{string:");
        stringBuilder.append(proxyState.c.k(columnInfo.stringIndex));
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static StringHolder copyOrUpdate(Realm realm,
            StringHolderColumnInfo columnInfo, StringHolder realmObject,
            boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // A proxy already managed by a realm with the same path is returned as is. One whose realm
        // has a different c, which the message ties to another thread, is refused.
        if (realmObject instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
            if (proxy.g().e != null) {
                final BaseRealm otherRealm = proxy.g().e;
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.d.f.equals(realm.d.f)) {
                    return realmObject;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.b.get();
        // Returns the copy already made for this object in the current operation, so an object
        // reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (StringHolder) cachedRealmObject;
        }

        RealmObjectProxy cachedProxy = cache.get(realmObject);
        StringHolder realmObjectCopy;
        if (cachedProxy != null) {
            realmObjectCopy = (StringHolder) cachedProxy;
        } else {
            final Table table = realm.k.b(StringHolder.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table,
                columnInfo.maxColumnIndex, flags);

            // Add all non-"object reference" fields
            builder.a(columnInfo.stringIndex, realmObject.getString());

            // Creates the row with the string already set. It then fills the context so the new
            // proxy's f() can bind to that row, realm and column info.
            UncheckedRow uncheckedRow = builder.a();
            final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.b.get();
            RealmSchema schema = realm.c();
            schema.a();
            ColumnInfo rowColumnInfo = schema.f.a(StringHolder.class);
            List<String> excludeFields = Collections.emptyList();
            context.a = realm;
            context.b = uncheckedRow;
            context.c = rowColumnInfo;
            context.d = false;
            context.e = excludeFields;
            realmObjectCopy = new StringHolderProxy();
            // a() is called on the context right after the proxy is constructed, and the copy is
            // then cached against the source object.
            context.a();
            ((Map) cache).put(realmObject, realmObjectCopy);
        }
        return realmObjectCopy;
    }

    public static StringHolder createDetachedCopy(
            StringHolder stringHolder,
            int minDepth,
            int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input, or a minDepth past maxDepth, yields null.
        if (minDepth > maxDepth || stringHolder == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(stringHolder);
        StringHolder unmanagedCopy;
        if (cachedObject == null) {
            unmanagedCopy = new StringHolder();
            cache.put(stringHolder, new RealmObjectProxy.CacheData<RealmModel>(
                minDepth, unmanagedCopy));
        } else {
            // A copy cached at depth 2 is reused as is for a request at depth 3. A request at
            // depth 1 refills that same copy and records depth 1.
            if (minDepth >= cachedObject.a) {
                return (StringHolder) cachedObject.b;
            }
            unmanagedCopy = (StringHolder) cachedObject.b;
            cachedObject.a = minDepth;
        }
        // new StringHolder() is not a proxy, so this calls StringHolder's own setter.
        unmanagedCopy.setString(stringHolder.getString());
        return unmanagedCopy;
    }
}
