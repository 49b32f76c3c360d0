package io.realm;

import android.content.Context;

import unnamed.dwa;

/**
 * Part of the Realm stand-in (see Realm): where and in which schema version the database is kept,
 * with the migration for older files. The builder's settings are fields, as the app sets them.
 */
public final class RealmConfiguration {

    public final String fileName;
    public final long schemaVersion;
    public final dwa migration;

    private RealmConfiguration(Builder builder) {
        this.fileName = builder.fileName;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    public static final class Builder {
        public String fileName = "default.realm";
        public long schemaVersion;
        public dwa migration;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
