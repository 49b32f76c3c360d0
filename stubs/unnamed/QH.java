package unnamed;

import android.util.SparseArray;

import java.util.List;

/**
 * Stands in for ExoPlayer's TsPayloadReader (obfuscated QH, as PayloadReaderFactory calls it): a
 * reader of the payload of one transport stream PID. Nested: b, what the stream's program map
 * entry says about it (language, DVB subtitle infos, descriptor bytes); c, the factory that makes
 * a reader for a stream type.
 */
public interface QH {

    final class b {
        public final String b;
        public final List<?> c;
        public final byte[] d;

        public b(String language, List<?> dvbSubtitleInfos, byte[] descriptorBytes) {
            this.b = language;
            this.c = dvbSubtitleInfos;
            this.d = descriptorBytes;
        }
    }

    interface c {
        SparseArray<QH> a();

        QH a(int streamType, b info);
    }
}
