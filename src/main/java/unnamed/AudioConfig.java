/*
 * Immutable value of content type, flags and usage, compared and hashed by exactly those three
 * ints. The audioAttributes field can be assigned freely and never affects equality or the hash.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioConfig {

    /**
     * Default value: content type 0, flags 0, usage 1.
     */
    public static final AudioConfig DEFAULT = new AudioConfig(0, 0, 1, null);

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && AudioConfig.class == o.getClass()) {
            AudioConfig config = (AudioConfig) o;
            if (this.contentType != config.contentType || this.flags != config.flags || this.usage != config.usage) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme over the same fields that equals compares; for DEFAULT the
        // steps are 17, 527, 16337 and then 506448.
        int result = 17;
        result = 31 * result + this.contentType;
        result = 31 * result + this.flags;
        result = 31 * result + this.usage;
        return result;
    }

    public final int contentType;
    public final int flags;
    public final int usage;

    public AudioAttributes audioAttributes;

    public AudioConfig(int contentType, int flags, int usage, AudioConfigMarker marker) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

}
