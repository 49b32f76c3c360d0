package unnamed;

/**
 * Stands in for ExoPlayer's SpliceInfoSectionReader (obfuscated OH, as PayloadReaderFactory calls
 * it): reads SCTE-35 splice information sections, which FrameDecoder decodes.
 */
public final class OH {
}
