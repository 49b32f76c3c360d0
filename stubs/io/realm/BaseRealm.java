package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

/**
 * Part of the Realm stand-in (see Realm): what a Realm instance has whatever its kind. The
 * one-letter names are the obfuscated names of the same members (c = threadId, d = configuration,
 * b = objectContext, a() = checkIfValid()).
 */
public abstract class BaseRealm implements Closeable {

    /** Hands the Realm, row and column info to a proxy while it is constructed. */
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);
    public static final ThreadLocal<RealmObjectContext> b = objectContext;

    public final long threadId;
    public final long c;
    public final RealmConfiguration configuration;
    public final RealmConfiguration d;
    final OsSharedRealm sharedRealm;
    boolean closed;

    BaseRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        this.threadId = Thread.currentThread().getId();
        this.c = threadId;
        this.configuration = configuration;
        this.d = configuration;
        this.sharedRealm = sharedRealm;
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    /** checkIfValid() */
    public void a() {
        checkIfValid();
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        checkIfValid();
        return sharedRealm.isInTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
    }

    /** All instances share one copy of the data, so every instance is always up to date. */
    public void refresh() {
        checkIfValid();
    }

    public static final class RealmObjectContext {
        public BaseRealm realm;
        public BaseRealm a;
        public Row row;
        public Row b;
        public ColumnInfo columnInfo;
        public ColumnInfo c;
        public boolean acceptDefaultValue;
        public boolean d;
        public List<String> excludedFields;
        public List<String> excludeFields;
        public List<String> e;

        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludedFields) {
            this.realm = this.a = realm;
            this.row = this.b = row;
            this.columnInfo = this.c = columnInfo;
            this.acceptDefaultValue = this.d = acceptDefaultValue;
            this.excludedFields = this.excludeFields = this.e = excludedFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }

        /** clear() */
        public void a() {
            clear();
        }
    }
}
