package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.RealmContext;

/**
 * Stand-in for Realm's core (io.realm.Realm): its native library does not load on this JVM.
 * The stand-in keeps the rows of each database (one per RealmConfiguration file path) in memory
 * while the process runs: it stores, queries and deletes them, in write transactions that commit
 * or roll back. The generated proxies of the app's model classes (see DefaultRealmModuleMediator)
 * read and write those rows. Each thread gets one instance per configuration, counted by its
 * opens and closes. k is the obfuscated name of schema, c() of getSchema().
 */
public final class Realm extends BaseRealm {

    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> instances = ThreadLocal.withInitial(HashMap::new);

    public final RealmSchema schema;
    public final RealmSchema k;
    private int openCount;

    private Realm(RealmConfiguration configuration) {
        super(configuration, OsSharedRealm.getInstance(configuration.canonicalPath, DefaultRealmModuleMediator.getSchemaInfo()));
        this.schema = new RealmSchema(this, DefaultRealmModuleMediator.createColumnIndices());
        this.k = schema;
    }

    public static synchronized void init(Context context) {
        if (RealmContext.applicationContext == null) {
            RealmContext.applicationContext = context.getApplicationContext();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Map<String, Realm> open = instances.get();
        Realm realm = open.get(configuration.canonicalPath);
        if (realm == null) {
            realm = new Realm(configuration);
            open.put(configuration.canonicalPath, realm);
        }
        realm.openCount++;
        return realm;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /** getSchema() */
    public RealmSchema c() {
        return schema;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        return copy(object, false, flags);
    }

    /** Like copyToRealm, but an object whose primary key is stored already overwrites that row. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        if (object != null && !schema.getTable(object.getClass()).hasPrimaryKey()) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return copy(object, true, flags);
    }

    private <E extends RealmModel> E copy(E object, boolean update, ImportFlag... flags) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (!sharedRealm.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        Map<RealmModel, RealmObjectProxy> cache = new HashMap<>();
        return DefaultRealmModuleMediator.copyOrUpdate(this, object, update, cache, new HashSet<>(Arrays.asList(flags)));
    }

    /** A new object of a class without a primary key, stored with its default values. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        Table table = schema.getTable(clazz);
        if (table.hasPrimaryKey()) {
            throw new RealmException("'" + table.getClassName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        return DefaultRealmModuleMediator.newInstance(clazz, this, table.d(table.addRow()), true);
    }

    /** A new object of a class with a primary key, stored under this key with its default values. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        Table table = schema.getTable(clazz);
        if (!table.hasPrimaryKey()) {
            throw new RealmException("'" + table.getClassName() + "' has no primary key defined, use 'createObject(Class<E>)' instead.");
        }
        if (table.findFirst(table.getPrimaryKeyColumn(), primaryKeyValue) >= 0) {
            throw new RealmException("Primary key value already exists: " + primaryKeyValue);
        }
        long row = table.addRow();
        table.set(table.getPrimaryKeyColumn(), row, primaryKeyValue);
        return DefaultRealmModuleMediator.newInstance(clazz, this, table.d(row), true);
    }

    /** An unmanaged copy of a managed object, with everything it links to. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkIfValid();
        if (!RealmObject.isValid(object) || !RealmObject.isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return DefaultRealmModuleMediator.createDetachedCopy(object, Integer.MAX_VALUE, new HashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    /** Runs transaction in a write transaction: committed when it returns, rolled back when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Deletes every object of every class. */
    public void deleteAll() {
        checkIfValid();
        sharedRealm.deleteAll();
    }

    @Override
    public void close() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("A Realm instance can only be closed on the thread that created it.");
        }
        if (closed || --openCount > 0) {
            return;
        }
        if (sharedRealm.isInTransaction()) {
            sharedRealm.cancelTransaction();
        }
        closed = true;
        instances.get().remove(configuration.canonicalPath);
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
