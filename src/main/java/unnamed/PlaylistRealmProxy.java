/*
 * Binds a DownloadTrackHelper-typed object to a row of the PlaylistRealmObject table in a Realm
 * database. The getters and setters read and write that row through column indices held in
 * PlaylistRealmObjectColumnInfo, and the static block states the seven fields the table is
 * expected to have. copyOrUpdate turns a source object into a managed proxy. It first fills the
 * shared object context that realm$injectObjectContext reads when the constructor runs, and it
 * uses a cache map so each source object is copied once per operation. createDetachedCopy goes the
 * other way, building unmanaged copies down to a depth limit. equals and hashCode identify a proxy
 * by realm path, getTable().c() and row index, never by field values.
 */
package unnamed;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlaylistRealmProxy extends DownloadTrackHelper
        implements RealmObjectProxy, PlaylistRealmInterface {

    /**
     * The expected shape of the PlaylistRealmObject table, built once in the static block below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column indices resolved from the schema; every getter and setter reads its index here, so
     * this must be set before any field access.
     */
    public PlaylistRealmObjectColumnInfo columnInfo;
    /**
     * The realm, row and construction flags for this object; within this class only
     * realm$injectObjectContext assigns it.
     */
    public ProxyState<DownloadTrackHelper> proxyState;
    /**
     * A wrapper over the native trackIds list, created on the first getTrackIds call and then
     * reused; nothing in this class resets it.
     */
    public RealmList<StringHolder> trackIdsList;

    static {
        // The count 7 matches the seven fields added below. id alone is passed true for the first
        // two flags, and setId treats it as the primary key; trackIds is a list linked to
        // StringHolder objects.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("PlaylistRealmObject", 7, 0);
        builder.a("id", RealmFieldType.STRING, true, true, true);
        builder.a("name", RealmFieldType.STRING, false, false, true);
        builder.a("url", RealmFieldType.STRING, false, false, true);
        builder.a("isReadonly", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("trackIds", RealmFieldType.LIST, "StringHolder");
        builder.a("offlineStatus", RealmFieldType.INTEGER, false, false, true);
        builder.a("premiumRequired", RealmFieldType.BOOLEAN, false, false, true);
        expectedObjectSchemaInfo = builder.a();
    }

    public PlaylistRealmProxy() {
        // Requires proxyState to be non-null already; it is assigned from the context that
        // copyOrUpdate fills in right before each construction.
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public String getId() {
        // Every getter checks the realm first, so a read fails early if the realm is no longer
        // valid for this call, before the row is touched.
        proxyState.realm.checkIfValid();
        return (java.lang.String) this.proxyState.row.getString(columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        // While the object is being built, any id is ignored, because copyOrUpdate writes id
        // through the builder. Afterwards every call throws, even one that passes the stored
        // value.
        if (proxyState.underConstruction) {
            // do nothing
        } else {
            proxyState.realm.checkIfValid();

            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) this.proxyState.row.getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        if (proxyState.underConstruction) {
            // copyOrUpdate always builds with acceptDefaultValue false, so on its paths
            // construction-time writes stop here, as in every setter here, and the builder's
            // values stand.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // Null is rejected in both branches before any write. In the managed branch the realm
            // check runs first, so an invalid realm fails before a null argument does.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().a(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }

        this.proxyState.row.setString(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getUrl() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) this.proxyState.row.getString(columnInfo.urlIndex);
    }

    @Override
    public void setUrl(String value) {
        // The same rules as setName, applied to the url column.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            row.getTable().a(columnInfo.urlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
        }

        this.proxyState.row.setString(columnInfo.urlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean getIsReadonly() {
        proxyState.realm.checkIfValid();
        return (boolean) this.proxyState.row.getBoolean(columnInfo.isReadonlyIndex);
    }

    @Override
    public void setIsReadonly(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;

            // No null check is needed here, as the value is a primitive boolean.
            row.getTable().a(columnInfo.isReadonlyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        this.proxyState.row.setBoolean(columnInfo.isReadonlyIndex, value);
    }

    @Override
    public RealmList<StringHolder> getTrackIds() {
        // The realm is checked on every call, even when the cached list is returned, so a stale
        // realm fails here rather than later.
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (trackIdsList != null) {
            return trackIdsList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.trackIdsIndex);
            // Two calls in a row return the same RealmList instance, so both references see the
            // same list.
            trackIdsList = new RealmList<StringHolder>(StringHolder.class, osList, proxyState.realm);
            return trackIdsList;
        }
    }

    @Override
    public void setTrackIds(RealmList<StringHolder> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Excluding trackIds by name skips the whole assignment, including the copy step
            // below.
            if (proxyState.excludeFields.contains("trackIds")) {
                return;
            }
            // An unmanaged list is rebuilt item by item: plain objects are copied into this realm
            // with copyToRealm, while null items and existing proxies are kept as they are. A
            // managed list is used directly.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList<StringHolder> original = value;
                value = new RealmList<StringHolder>();
                for (StringHolder item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.copyToRealm(item, new ImportFlag[0]));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        // The construction branch does not return after copying, so a list accepted during
        // construction is also linked by the code below.
        proxyState.realm.checkIfValid();
        OsList links = this.proxyState.row.getModelList(this.columnInfo.trackIdsIndex);

        // The in-place path runs only when value.size() equals links.a(). For example, a
        // three-item list with links.a() returning 3 sets positions 0, 1 and 2 one by one; any
        // other count takes the clear-and-re-add path.
        if (value != null && value.size() == links.a()) {
            // Replace every element to keep order
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StringHolder linkedObject = value.get(i);
                // Each item must pass checkValidObject before its row index is read, and the cast
                // means every item has to be a RealmObjectProxy.
                proxyState.checkValidObject(linkedObject);
                links.a(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        } else {
            // Delete all links if list passed in was removed (null) or different from the current list
            OsList.nativeRemoveAll(links.b);
            // A null value stops after the clear, so no links remain.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StringHolder linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                long rowIndex = ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex();
                OsList.nativeAddRow(links.b, rowIndex);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getOfflineStatus() {
        proxyState.realm.checkIfValid();
        // The stored long is narrowed to int by the cast; a stored 4294967297 would come back as
        // 1.
        return (int) this.proxyState.row.getLong(columnInfo.offlineStatusIndex);
    }

    @Override
    public void setOfflineStatus(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            Table table = row.getTable();
            long columnIndex = this.columnInfo.offlineStatusIndex;
            long rowIndex = row.getIndex();
            table.a();
            Table.nativeSetLong(table.d, columnIndex, rowIndex, value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        // The int is widened to long for storage, so any int written here reads back unchanged
        // through getOfflineStatus.
        this.proxyState.row.setLong(this.columnInfo.offlineStatusIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean getPremiumRequired() {
        proxyState.realm.checkIfValid();
        return (boolean) this.proxyState.row.getBoolean(columnInfo.premiumRequiredIndex);
    }

    @Override
    public void setPremiumRequired(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;

            row.getTable().a(columnInfo.premiumRequiredIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        this.proxyState.row.setBoolean(columnInfo.premiumRequiredIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // copyOrUpdate calls this on a source object to learn its realm, and setTrackIds calls it
        // on linked items to get their row indices.
        return proxyState;
    }

    @Override
    public void realm$injectObjectContext() {
        // The setup runs at most once per object: a second call finds proxyState set and returns,
        // so the first context read wins.
        if (proxyState != null) {
            return;
        }
        // The context is read, not consumed. copyOrUpdate clears it after the constructor returns,
        // so this must run during construction to see the right realm and row.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (PlaylistRealmObjectColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<DownloadTrackHelper>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects print a fixed marker without reading any column.
        if (!DeviceInfoBase.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PlaylistRealmObject = proxy[");
        stringBuilder.append("{id:");
        proxyState.realm.checkIfValid();
        ProxyStringUtil.appendString(proxyState.row, columnInfo.idIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        proxyState.realm.checkIfValid();
        ProxyStringUtil.appendString(proxyState.row, columnInfo.nameIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        proxyState.realm.checkIfValid();
        ProxyStringUtil.appendString(proxyState.row, columnInfo.urlIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{isReadonly:");
        stringBuilder.append(getIsReadonly());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trackIds:");
        // The list is summarized by its size only; with two linked items this prints
        // {trackIds:RealmList<StringHolder>[2]}.
        stringBuilder.append("RealmList<StringHolder>[").append(getTrackIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offlineStatus:");
        stringBuilder.append(getOfflineStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{premiumRequired:");
        stringBuilder.append(getPremiumRequired());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses the same three values that equals compares (canonical path, getTable().c()
        // and row index), so equal proxies share a hash.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().c();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XORing its two halves. For example,
        // 4294967298 (high half 1, low half 2) gives 3. A null path or name adds 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // An exact class match is required, so a plain DownloadTrackHelper never equals a proxy,
        // even with identical field values.
        if (PlaylistRealmProxy.class != o.getClass()) return false;

        PlaylistRealmProxy aDownloadTrackHelper = (PlaylistRealmProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aDownloadTrackHelper.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().c();
        String otherTableName = aDownloadTrackHelper.proxyState.row.getTable().c();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Field values are never compared: two proxies for the same row in the same file are
        // equal, and copies in different files are not.
        if (proxyState.row.getIndex() != aDownloadTrackHelper.proxyState.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns a managed object for the source object. An object already managed by a realm at the
     * same canonical path is returned as is, and one from another thread is rejected. The cache
     * holds source-to-proxy pairs for the whole copy, so an object reached twice, including
     * through trackIds, is copied once.
     */
    public static DownloadTrackHelper copyOrUpdate(Realm realm, PlaylistRealmObjectColumnInfo columnInfo, DownloadTrackHelper object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a different file falls through and is copied like an
                // unmanaged one.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A cache hit means this object was already copied earlier in the same operation, so that
        // proxy is returned.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (DownloadTrackHelper) cachedProxy;
        }

        PlaylistRealmProxy realmObject = null;
        boolean updateExisting = false;
        if (update) {
            Table table = realm.schema.getTable(DownloadTrackHelper.class);
            // When table.a returns -1 for this id, no existing row is wrapped, and the object is
            // created as new even though update is true.
            long rowIndex = table.a(columnInfo.idIndex, object.getId());
            if (rowIndex != -1L) {
                try {
                    UncheckedRow row = table.d(rowIndex);
                    List<String> excludedFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    // With acceptDefaultValue false, setters called during the constructor leave
                    // the existing row alone.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludedFields = excludedFields;
                    realmObject = new PlaylistRealmProxy();
                    // Caching happens before any field is written, so any later lookup of this
                    // source object in the same cache during the copy gets this proxy.
                    cache.put(object, realmObject);
                } finally {
                    // Clearing in finally keeps a failed constructor from leaving this row in the
                    // shared context for the next object built.
                    objectContext.clear();
                }
                updateExisting = true;
            }
        }

        DownloadTrackHelper result = realmObject;
        if (updateExisting) {
            // write all fields of the source object over the existing row
            Table table = realm.schema.getTable(DownloadTrackHelper.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.a(columnInfo.idIndex, object.getId());
            builder.a(columnInfo.nameIndex, object.getName());
            builder.a(columnInfo.urlIndex, object.getUrl());
            builder.a(columnInfo.isReadonlyIndex, Boolean.valueOf(object.getIsReadonly()));

            // This branch runs only when update was requested, so uncached items go through
            // StringHolderProxy.copyOrUpdate with update true, while cached items are reused. A
            // null source list is written as an empty one.
            RealmList<StringHolder> trackIdsList = object.getTrackIds();
            if (trackIdsList != null) {
                RealmList<StringHolder> trackIdsManagedCopy = new RealmList<StringHolder>();
                for (int i = 0; i < trackIdsList.size(); i++) {
                    StringHolder trackIdsItem = trackIdsList.get(i);
                    StringHolder cachetrackIds = (StringHolder) cache.get(trackIdsItem);
                    if (cachetrackIds != null) {
                        trackIdsManagedCopy.add(cachetrackIds);
                    } else {
                        RealmSchema schema = realm.schema;
                        schema.checkIndices();
                        trackIdsManagedCopy.add(StringHolderProxy.copyOrUpdate(realm, (StringHolderProxy.StringHolderColumnInfo) schema.columnIndices.getColumnInfo(StringHolder.class), trackIdsItem, true, cache, flags));
                    }
                }
                builder.a(columnInfo.trackIdsIndex, trackIdsManagedCopy);
            } else {
                builder.a(columnInfo.trackIdsIndex, new RealmList<StringHolder>());
            }

            builder.a(columnInfo.offlineStatusIndex, Integer.valueOf(object.getOfflineStatus()));
            builder.a(columnInfo.premiumRequiredIndex, Boolean.valueOf(object.getPremiumRequired()));
            builder.b();
        } else {
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                result = (DownloadTrackHelper) cachedRealmObject;
            } else {
                // New objects get their scalar fields from the builder; trackIds is not part of it
                // and is filled afterwards through the new proxy's own list.
                Table table = realm.schema.getTable(DownloadTrackHelper.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
                builder.a(columnInfo.idIndex, object.getId());
                builder.a(columnInfo.nameIndex, object.getName());
                builder.a(columnInfo.urlIndex, object.getUrl());
                builder.a(columnInfo.isReadonlyIndex, Boolean.valueOf(object.getIsReadonly()));
                builder.a(columnInfo.offlineStatusIndex, Integer.valueOf(object.getOfflineStatus()));
                builder.a(columnInfo.premiumRequiredIndex, Boolean.valueOf(object.getPremiumRequired()));
                UncheckedRow row = builder.a();

                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                RealmSchema schema = realm.getSchema();
                schema.checkIndices();
                ColumnInfo playlistColumnInfo = schema.columnIndices.getColumnInfo(DownloadTrackHelper.class);
                List<String> excludedFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = playlistColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludedFields = excludedFields;
                PlaylistRealmProxy realmObjectCopy = new PlaylistRealmProxy();
                // The context is cleared right after construction, so the next proxy built does
                // not pick up this row.
                newObjectContext.clear();
                // The copy is cached before its trackIds are filled, so cache lookups for this
                // source during the item copies return this proxy.
                cache.put(object, realmObjectCopy);

                RealmList<StringHolder> trackIdsList = object.getTrackIds();
                if (trackIdsList != null) {
                    RealmList<StringHolder> trackIdsRealmList = realmObjectCopy.getTrackIds();
                    // The fresh list is cleared before appending, then filled in source order;
                    // each item is taken from the cache when present, or otherwise copied with the
                    // caller's update flag.
                    trackIdsRealmList.clear();
                    for (int i = 0; i < trackIdsList.size(); i++) {
                        StringHolder trackIdsItem = trackIdsList.get(i);
                        StringHolder cachetrackIds = (StringHolder) cache.get(trackIdsItem);
                        if (cachetrackIds != null) {
                            trackIdsRealmList.add(cachetrackIds);
                        } else {
                            RealmSchema itemSchema = realm.schema;
                            itemSchema.checkIndices();
                            trackIdsRealmList.add(StringHolderProxy.copyOrUpdate(realm, (StringHolderProxy.StringHolderColumnInfo) itemSchema.columnIndices.getColumnInfo(StringHolder.class), trackIdsItem, update, cache, flags));
                        }
                    }
                }
                result = realmObjectCopy;
            }
        }
        return result;
    }

    /**
     * Builds an unmanaged DownloadTrackHelper from a managed one, copying linked StringHolder
     * items only down to maxDepth. The cache maps each managed object to its copy and the
     * shallowest depth it was copied at, so shared objects are copied once.
     */
    public static DownloadTrackHelper createDetachedCopy(DownloadTrackHelper realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DownloadTrackHelper unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DownloadTrackHelper();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is. If this object is now
            // reached at a shallower depth, the same copy is refilled and its minDepth lowered, so
            // links cut off earlier can now be copied.
            if (currentDepth >= cachedObject.minDepth) {
                return (DownloadTrackHelper)cachedObject.object;
            }
            unmanagedObject = (DownloadTrackHelper) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setUrl(realmObject.getUrl());
        unmanagedObject.setIsReadonly(realmObject.getIsReadonly());
        // For example, with maxDepth 0 the playlist's own fields are copied and trackIds is set to
        // null. With maxDepth 1, each item is passed to StringHolderProxy.createDetachedCopy at
        // depth 1.
        if (currentDepth == maxDepth) {
            unmanagedObject.setTrackIds(null);
        } else {
            RealmList<StringHolder> managedtrackIdsList = realmObject.getTrackIds();
            RealmList<StringHolder> unmanagedtrackIdsList = new RealmList<StringHolder>();
            unmanagedObject.setTrackIds(unmanagedtrackIdsList);
            int nextDepth = currentDepth + 1;
            int size = managedtrackIdsList.size();
            for (int i = 0; i < size; i++) {
                StringHolder item = StringHolderProxy.createDetachedCopy(managedtrackIdsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtrackIdsList.add(item);
            }
        }
        unmanagedObject.setOfflineStatus(realmObject.getOfflineStatus());
        unmanagedObject.setPremiumRequired(realmObject.getPremiumRequired());
        return unmanagedObject;
    }

    /**
     * Builds the column-index table for PlaylistRealmObject from the given schema info.
     */
    public static PlaylistRealmObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlaylistRealmObjectColumnInfo(schemaInfo);
    }

    /**
     * Holds where each field lives in the table, looked up by field name through addColumnDetails.
     */
    @SuppressWarnings("cast")
    public static final class PlaylistRealmObjectColumnInfo extends ColumnInfo {

        public long idIndex;
        public long nameIndex;
        public long urlIndex;
        public long isReadonlyIndex;
        public long trackIdsIndex;
        public long offlineStatusIndex;
        public long premiumRequiredIndex;
        public long maxColumnIndex;

        public PlaylistRealmObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 matches the seven addColumnDetails calls below.
            super(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PlaylistRealmObject");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.isReadonlyIndex = addColumnDetails("isReadonly", "isReadonly", objectSchemaInfo);
            this.trackIdsIndex = addColumnDetails("trackIds", "trackIds", objectSchemaInfo);
            this.offlineStatusIndex = addColumnDetails("offlineStatus", "offlineStatus", objectSchemaInfo);
            this.premiumRequiredIndex = addColumnDetails("premiumRequired", "premiumRequired", objectSchemaInfo);
            // maxColumnIndex is passed to each OsObjectBuilder created in copyOrUpdate.
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final PlaylistRealmObjectColumnInfo srcInfo = (PlaylistRealmObjectColumnInfo) src;
            final PlaylistRealmObjectColumnInfo dstInfo = (PlaylistRealmObjectColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.urlIndex = srcInfo.urlIndex;
            dstInfo.isReadonlyIndex = srcInfo.isReadonlyIndex;
            dstInfo.trackIdsIndex = srcInfo.trackIdsIndex;
            dstInfo.offlineStatusIndex = srcInfo.offlineStatusIndex;
            dstInfo.premiumRequiredIndex = srcInfo.premiumRequiredIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }
}
