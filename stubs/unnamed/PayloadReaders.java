package unnamed;

/**
 * Stands in for ExoPlayer's TsPayloadReader: only its track id generator, which hands each
 * elementary stream reader its track id and format id.
 */
public final class PayloadReaders {

    private PayloadReaders() {
    }

    public static final class IdGenerator {
        private static final int ID_UNSET = Integer.MIN_VALUE;

        private final String prefix;
        private final int firstTrackId;
        private final int trackIdIncrement;
        public int trackId;
        public String formatId;

        public IdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
            this.prefix = programNumber != ID_UNSET ? programNumber + "/" : "";
            this.firstTrackId = firstTrackId;
            this.trackIdIncrement = trackIdIncrement;
            this.trackId = ID_UNSET;
        }

        /**
         * Moves to the next track id: the first id, then one increment further each call.
         */
        public void generateNewId() {
            trackId = trackId == ID_UNSET ? firstTrackId : trackId + trackIdIncrement;
            formatId = prefix + trackId;
        }

        /**
         * Throws unless generateNewId has been called, so trackId and formatId are set.
         */
        public void checkInitialized() {
            if (trackId == ID_UNSET) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
        }
    }
}
