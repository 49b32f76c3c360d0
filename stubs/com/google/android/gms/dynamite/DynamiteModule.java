package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * Stand-in for Play services' DynamiteModule, the loader of modules shipped inside Play services:
 * only the version-policy types that DynamiteVersionSelector and ModuleVersionLoader implement. No
 * module is loaded here.
 */
public final class DynamiteModule {

    private DynamiteModule() {
    }

    /** Version policy: picks the local (-1) or the remote (1) module, or none (0). */
    public interface b {
        b_2 a(Context context, String moduleId, a versions);

        /** Looks up the local and the remote version of a module. */
        interface a {
            int a(Context context, String moduleId);

            int a(Context context, String moduleId, boolean remote);
        }

        /** The versions found and the choice made. */
        final class b_2 {
            public int a;
            public int b;
            public int c;
        }
    }

    /** The same version policy under its plain names, as ModuleVersionLoader calls it. */
    public interface VersionPolicy {
        SelectionResult selectModule(Context context, String moduleId, IVersions versions);

        interface IVersions {
            int a(Context context, String moduleId);

            int a(Context context, String moduleId, boolean remote);
        }

        final class SelectionResult {
            public int localVersion;
            public int remoteVersion;
            public int selection;
        }
    }
}
