package io.realm.internal;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Part of the Realm stand-in (see io.realm.Realm): the data of one Realm file, kept in memory
 * for as long as the process runs: one table per model class, and the write transaction.
 */
public final class OsSharedRealm {

    /**
     * Kept in memory only: unlike Realm, nothing is written to the file, so all objects are lost
     * when the process ends.
     */
    private static final Map<String, OsSharedRealm> stores = new HashMap<>();

    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private volatile Thread writer;
    private Map<Table, Map<Long, Object[]>> snapshot;
    private Map<Table, Long> snapshotKeys;

    private OsSharedRealm(OsSchemaInfo schemaInfo) {
        for (OsObjectSchemaInfo schema : schemaInfo.all()) {
            tables.put(schema.getClassName(), new Table(this, schema));
        }
    }

    /**
     * The data kept for the file at canonicalPath, made with the given schema on first use. An
     * empty file stands for it on disk: when that file is gone (app data cleared), so is the data.
     */
    public static synchronized OsSharedRealm getInstance(String canonicalPath, OsSchemaInfo schemaInfo) {
        OsSharedRealm store = stores.get(canonicalPath);
        File file = new File(canonicalPath);
        // The schema is used only when the store is first made, whereas Realm compares it with the
        // file's schema and needs a migration when they differ.
        if (store == null || !file.exists()) {
            store = new OsSharedRealm(schemaInfo);
            stores.put(canonicalPath, store);
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                throw new IllegalStateException("Could not create the Realm file " + canonicalPath, e);
            }
        }
        return store;
    }

    public Table getTable(String className) {
        Table table = tables.get(className);
        if (table == null) {
            throw new IllegalArgumentException("Class '" + className + "' is not part of the schema for this Realm");
        }
        return table;
    }

    public boolean isInTransaction() {
        return writer == Thread.currentThread();
    }

    public void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        writer = Thread.currentThread();
        synchronized (this) {
            snapshot = new HashMap<>();
            snapshotKeys = new HashMap<>();
            for (Table table : tables.values()) {
                snapshot.put(table, copy(table.rows));
                snapshotKeys.put(table, table.nextKey);
            }
        }
    }

    public void commitTransaction() {
        // Changes already sit in the shared tables, so other threads see them before commit, while
        // Realm shows readers only committed data.
        endTransaction();
    }

    /** Drops every change made since beginTransaction. */
    public void cancelTransaction() {
        checkInTransaction();
        synchronized (this) {
            for (Table table : tables.values()) {
                table.rows = snapshot.get(table);
                table.nextKey = snapshotKeys.get(table);
            }
        }
        endTransaction();
    }

    private void endTransaction() {
        checkInTransaction();
        snapshot = null;
        snapshotKeys = null;
        writer = null;
        writeLock.unlock();
    }

    private void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public synchronized void deleteAll() {
        for (Table table : tables.values()) {
            table.a();
            table.rows.clear();
        }
    }

    private static Map<Long, Object[]> copy(Map<Long, Object[]> rows) {
        Map<Long, Object[]> copy = new LinkedHashMap<>();
        for (Map.Entry<Long, Object[]> entry : rows.entrySet()) {
            Object[] row = entry.getValue().clone();
            for (int i = 0; i < row.length; i++) {
                if (row[i] instanceof List) {
                    row[i] = new ArrayList<>((List<?>) row[i]);
                }
            }
            copy.put(entry.getKey(), row);
        }
        return copy;
    }
}
