package io.realm;

import android.content.Context;

import java.io.File;

import unnamed.dwa;

/**
 * Part of the Realm stand-in (see Realm): where and in which schema version the database is kept,
 * with the migration for older files. The builder's settings are fields, as the app sets them.
 * canonicalPath (obfuscated: f) names the database: instances with the same path share its data.
 */
public final class RealmConfiguration {

    public final String fileName;
    public final long schemaVersion;
    public final dwa migration;
    public final String canonicalPath;
    public final String f;

    private RealmConfiguration(Builder builder) {
        this.fileName = builder.fileName;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.canonicalPath = new File(builder.context.getFilesDir(), builder.fileName).getAbsolutePath();
        this.f = canonicalPath;
    }

    public static final class Builder {
        public String fileName = "default.realm";
        public long schemaVersion;
        public dwa migration;
        private final Context context;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.context = context;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
