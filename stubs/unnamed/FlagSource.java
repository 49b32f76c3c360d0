package unnamed;

import android.net.Uri;

/**
 * Stand-in for Play services' PhenotypeFlag.Factory (named FlagSource where the callers use it):
 * the configuration Uri that a group of flags belongs to.
 */
public final class FlagSource {

    public final Uri uri;

    public FlagSource(Uri uri) {
        this.uri = uri;
    }
}
