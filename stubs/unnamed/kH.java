package unnamed;

/**
 * Stands in for ExoPlayer's OggSeeker (obfuscated kH, as the Ogg stream reader nH calls it):
 * a(input) reads towards a pending seek and gives the next position to read from (-1 when there
 * is none); c(timeUs) starts a seek and gives its granule; a() gives the seek map.
 */
public interface kH {
    long a(BufferedExtractorInput input);

    long c(long timeUs);

    SeekMap a();
}
