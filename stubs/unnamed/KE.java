package unnamed;

import android.content.Context;

/**
 * Stands in for ExoPlayer's DefaultRenderersFactory (obfuscated KE). No renderer or audio device
 * is rebuilt here: the player stand-in (hF) keeps time instead of decoding.
 */
public final class KE {

    public final Context context;

    public KE(Context context) {
        this.context = context;
    }
}
