/*
 * Chooses between a local and a remote module by comparing their versions.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleVersionLoader implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String str, DynamiteModule.VersionPolicy.IVersions versions) {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.a(context, str);
        // The boolean passed to the remote lookup depends on whether a local version exists.
        if (result.localVersion != 0) {
            result.remoteVersion = versions.a(context, str, false);
        } else {
            result.remoteVersion = versions.a(context, str, true);
        }
        // Result codes are 0 for none, -1 for local and 1 for remote, and local wins ties: local 7
        // with remote 7 gives -1, local 5 with remote 7 gives 1.
        if (result.localVersion == 0 && result.remoteVersion == 0) {
            result.selection = 0;
        } else if (result.localVersion >= result.remoteVersion) {
            result.selection = -1;
        } else {
            result.selection = 1;
        }
        return result;
    }
}
