/*
 * Maps each of six model classes to its proxy's schema, column info, copy helpers and constructor
 * through a chain of class checks; unlike Realm's generated mediator, which subclasses
 * RealmProxyMediator, this is a static utility.
 */
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.ChunkRealmProxy;
import unnamed.DeviceInfo;
import unnamed.DownloadTrackHelper;
import unnamed.PlaylistModel;
import unnamed.PlaylistModelProxy;
import unnamed.PlaylistRealmProxy;
import unnamed.RealmTrack;
import unnamed.RealmTrackProxy;
import unnamed.StringHolder;
import unnamed.StringHolderProxy;
import unnamed.TrackModel;
import unnamed.TrackModelProxy;

/**
 * Part of the Realm stand-in (see Realm): stands in for the mediator that Realm's annotation
 * processor generates. It joins each model class of the app to its generated proxy (in unnamed)
 * and to the proxy's schema, and calls the proxies' static helpers.
 */
final class DefaultRealmModuleMediator {

    private static OsSchemaInfo schemaInfo;

    private DefaultRealmModuleMediator() {
    }

    static synchronized OsSchemaInfo getSchemaInfo() {
        if (schemaInfo == null) {
            schemaInfo = new OsSchemaInfo(Arrays.asList(PlaylistRealmProxy.expectedObjectSchemaInfo,
                    StringHolderProxy.schemaInfo, ChunkRealmProxy.schemaInfo, RealmTrackProxy.expectedObjectSchemaInfo,
                    PlaylistModelProxy.expectedObjectSchemaInfo, TrackModelProxy.expectedObjectSchemaInfo));
        }
        return schemaInfo;
    }

    static ColumnIndices createColumnIndices() {
        OsSchemaInfo info = getSchemaInfo();
        Map<Class<?>, ColumnInfo> infos = new HashMap<>();
        infos.put(DownloadTrackHelper.class, PlaylistRealmProxy.createColumnInfo(info));
        infos.put(StringHolder.class, StringHolderProxy.createColumnInfo(info));
        infos.put(DeviceInfo.class, ChunkRealmProxy.createColumnInfo(info));
        infos.put(RealmTrack.class, RealmTrackProxy.createColumnInfo(info));
        infos.put(PlaylistModel.class, PlaylistModelProxy.createColumnInfo(info));
        infos.put(TrackModel.class, TrackModelProxy.createColumnInfo(info));
        return new ColumnIndices(infos);
    }

    /** The model class of an object's class: a proxy class stands for the class it extends. */
    static Class<?> modelClass(Class<?> clazz) {
        return RealmObjectProxy.class.isAssignableFrom(clazz) ? clazz.getSuperclass() : clazz;
    }

    static String getSimpleClassName(Class<?> clazz) {
        Class<?> model = modelClass(clazz);
        if (model == DownloadTrackHelper.class) {
            return PlaylistRealmProxy.expectedObjectSchemaInfo.getClassName();
        }
        if (model == StringHolder.class) {
            return StringHolderProxy.schemaInfo.getClassName();
        }
        if (model == DeviceInfo.class) {
            return ChunkRealmProxy.schemaInfo.getClassName();
        }
        if (model == RealmTrack.class) {
            return RealmTrackProxy.expectedObjectSchemaInfo.getClassName();
        }
        if (model == PlaylistModel.class) {
            return PlaylistModelProxy.expectedObjectSchemaInfo.getClassName();
        }
        if (model == TrackModel.class) {
            return TrackModelProxy.expectedObjectSchemaInfo.getClassName();
        }
        // An unknown class gives IllegalArgumentException here, where Realm throws RealmException
        // with the same message; copyOrUpdate, createDetachedCopy and newInstance also end up here
        // through their last line.
        throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Class<?> model = modelClass(object.getClass());
        ColumnIndices indices = realm.getSchema().columnIndices;
        if (model == DownloadTrackHelper.class) {
            return (E) PlaylistRealmProxy.copyOrUpdate(realm, (PlaylistRealmProxy.PlaylistRealmObjectColumnInfo) indices.getColumnInfo(model), (DownloadTrackHelper) object, update, cache, flags);
        }
        if (model == StringHolder.class) {
            return (E) StringHolderProxy.copyOrUpdate(realm, (StringHolderProxy.StringHolderColumnInfo) indices.getColumnInfo(model), (StringHolder) object, update, cache, flags);
        }
        if (model == DeviceInfo.class) {
            return (E) ChunkRealmProxy.copyOrUpdate(realm, (ChunkRealmProxy.ChunkRealmProxyColumnInfo) indices.getColumnInfo(model), (DeviceInfo) object, update, cache, flags);
        }
        if (model == RealmTrack.class) {
            return (E) RealmTrackProxy.copyOrUpdate(realm, (RealmTrackProxy.RealmTrackColumnInfo) indices.getColumnInfo(model), (RealmTrack) object, update, cache, flags);
        }
        if (model == PlaylistModel.class) {
            return (E) PlaylistModelProxy.copyOrUpdate(realm, (PlaylistModelProxy.PlaylistModelColumnInfo) indices.getColumnInfo(model), (PlaylistModel) object, update, cache, flags);
        }
        if (model == TrackModel.class) {
            return (E) TrackModelProxy.copyOrUpdate(realm, (TrackModelProxy.TrackModelColumnInfo) indices.getColumnInfo(model), (TrackModel) object, update, cache, flags);
        }
        throw new IllegalArgumentException(getSimpleClassName(model));
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E createDetachedCopy(E object, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Class<?> model = modelClass(object.getClass());
        if (model == DownloadTrackHelper.class) {
            return (E) PlaylistRealmProxy.createDetachedCopy((DownloadTrackHelper) object, 0, maxDepth, cache);
        }
        if (model == StringHolder.class) {
            return (E) StringHolderProxy.createDetachedCopy((StringHolder) object, 0, maxDepth, cache);
        }
        if (model == DeviceInfo.class) {
            return (E) ChunkRealmProxy.createDetachedCopy((DeviceInfo) object, 0, maxDepth, cache);
        }
        if (model == RealmTrack.class) {
            return (E) RealmTrackProxy.createDetachedCopy((RealmTrack) object, 0, maxDepth, cache);
        }
        if (model == PlaylistModel.class) {
            return (E) PlaylistModelProxy.createDetachedCopy((PlaylistModel) object, 0, maxDepth, cache);
        }
        if (model == TrackModel.class) {
            return (E) TrackModelProxy.createDetachedCopy((TrackModel) object, 0, maxDepth, cache);
        }
        throw new IllegalArgumentException(getSimpleClassName(model));
    }

    /** A proxy of clazz over row, made as the generated code makes them. */
    @SuppressWarnings("unchecked")
    static <E> E newInstance(Class<E> clazz, BaseRealm realm, Row row) {
        return newInstance(clazz, realm, row, false);
    }

    /** With acceptDefaultValue, the model's field initialisers write their values into row. */
    @SuppressWarnings("unchecked")
    static <E> E newInstance(Class<E> clazz, BaseRealm realm, Row row, boolean acceptDefaultValue) {
        Class<?> model = modelClass(clazz);
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        try {
            // Column info is looked up from the Realm's schema and excluded fields are always
            // empty, whereas Realm's mediator receives both as arguments; the finally block still
            // clears the thread-local context when construction throws.
            context.set(realm, row, ((Realm) realm).getSchema().columnIndices.getColumnInfo(model), acceptDefaultValue, Collections.emptyList());
            if (model == DownloadTrackHelper.class) {
                return (E) new PlaylistRealmProxy();
            }
            if (model == StringHolder.class) {
                return (E) new StringHolderProxy();
            }
            if (model == DeviceInfo.class) {
                return (E) new ChunkRealmProxy();
            }
            if (model == RealmTrack.class) {
                return (E) new RealmTrackProxy();
            }
            if (model == PlaylistModel.class) {
                return (E) new PlaylistModelProxy();
            }
            if (model == TrackModel.class) {
                return (E) new TrackModelProxy();
            }
            throw new IllegalArgumentException(getSimpleClassName(model));
        } finally {
            context.clear();
        }
    }
}
