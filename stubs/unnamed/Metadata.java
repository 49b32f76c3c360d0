package unnamed;

import android.os.Parcelable;

/**
 * Stands in for ExoPlayer's Metadata: the entries (ID3 frames, splice commands, event messages)
 * that a metadata decoder read from one sample.
 */
public final class Metadata {

    /**
     * One metadata entry. Entries are parcelled as they are handed between threads.
     */
    public interface MetadataEntry extends Parcelable {
    }

    public final MetadataEntry[] entries;

    public Metadata(MetadataEntry... entries) {
        this.entries = entries;
    }
}
