package unnamed;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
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
 * Proxy over one managed PlaylistModel row (the paged list kept between runs), in the shape of
 * the generated PlaylistRealmProxy. Its tracks are links to TrackModel rows, as the trackIds of
 * PlaylistRealmProxy are to StringHolder rows; getTracks reads them through realmGet$ as a
 * managed list.
 */
public class PlaylistModelProxy extends PlaylistModel implements RealmObjectProxy {

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    public PlaylistModelColumnInfo columnInfo;
    public ProxyState<PlaylistModel> proxyState;
    public RealmList<TrackModel> tracksList;

    static {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("PlaylistModel", 1, 0);
        builder.a("tracks", RealmFieldType.LIST, "TrackModel");
        expectedObjectSchemaInfo = builder.a();
    }

    public PlaylistModelProxy() {
        // The model's constructor only sets its own fields, so the row is joined here.
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    public RealmList<TrackModel> realmGet$tracks() {
        proxyState.realm.checkIfValid();
        if (tracksList == null) {
            tracksList = new RealmList<TrackModel>(TrackModel.class, proxyState.row.getModelList(columnInfo.tracksIndex), proxyState.realm);
        }
        return tracksList;
    }

    @Override
    public RealmList<TrackModel> getTracks() {
        return realmGet$tracks();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PlaylistModelColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<PlaylistModel>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    /**
     * Writes the playlist as a new row linked to copies of its tracks. PlaylistModel has no primary
     * key, so update finds no row to write over; it is passed on to the tracks.
     */
    public static PlaylistModel copyOrUpdate(Realm realm, PlaylistModelColumnInfo columnInfo, PlaylistModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return object;
            }
        }
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (PlaylistModel) cachedProxy;
        }
        // A null list is written as an empty one.
        RealmList<TrackModel> tracks = new RealmList<TrackModel>();
        if (object.getTracks() != null) {
            TrackModelProxy.TrackModelColumnInfo trackColumnInfo = (TrackModelProxy.TrackModelColumnInfo) realm.schema.columnIndices.getColumnInfo(TrackModel.class);
            for (TrackModel track : object.getTracks()) {
                tracks.add(TrackModelProxy.copyOrUpdate(realm, trackColumnInfo, track, update, cache, flags));
            }
        }
        Table table = realm.schema.getTable(PlaylistModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.tracksIndex, tracks);
        UncheckedRow row = builder.a();
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        try {
            context.realm = realm;
            context.row = row;
            context.columnInfo = columnInfo;
            context.acceptDefaultValue = false;
            context.excludedFields = Collections.emptyList();
            PlaylistModelProxy managed = new PlaylistModelProxy();
            cache.put(object, managed);
            return managed;
        } finally {
            context.clear();
        }
    }

    public static PlaylistModel createDetachedCopy(PlaylistModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Nothing links to a playlist, so it is met once, at the depth the copy starts from.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            return (PlaylistModel) cachedObject.object;
        }
        PlaylistModel unmanaged = new PlaylistModel();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanaged));
        // At the depth limit tracks is null, not an empty list.
        if (currentDepth == maxDepth) {
            unmanaged.tracks = null;
        } else {
            for (TrackModel track : realmObject.getTracks()) {
                unmanaged.tracks.add(TrackModelProxy.createDetachedCopy(track, currentDepth + 1, maxDepth, cache));
            }
        }
        return unmanaged;
    }

    public static PlaylistModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlaylistModelColumnInfo(schemaInfo);
    }

    /**
     * Column indices for PlaylistModel, resolved by property name from the schema.
     */
    public static final class PlaylistModelColumnInfo extends ColumnInfo {

        public long tracksIndex;
        public long maxColumnIndex;

        public PlaylistModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(1, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PlaylistModel");
            this.tracksIndex = addColumnDetails("tracks", "tracks", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            PlaylistModelColumnInfo srcInfo = (PlaylistModelColumnInfo) src;
            PlaylistModelColumnInfo dstInfo = (PlaylistModelColumnInfo) dst;
            dstInfo.tracksIndex = srcInfo.tracksIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }
}
