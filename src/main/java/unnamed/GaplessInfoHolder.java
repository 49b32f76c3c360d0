package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds gapless playback information extracted from an ID3 tag.
 */
public final class GaplessInfoHolder {

  public static final Id3Decoder.FramePredicate FACTORY = new GaplessFramePredicate();

  /**
   * Skips a leading space and one 8-digit hex field. Groups 1 and 2 take the next two fields,
   * delay then padding.
   */
  public static final Pattern GAPLESS_PATTERN =
      Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

  /**
   * The encoder delay specified by the metadata, or -1 if not set.
   */
  public int encoderDelay;
  /**
   * The encoder padding specified by the metadata, or -1 if not set.
   */
  public int encoderPadding;

  public GaplessInfoHolder() {
    // -1 marks a value as unset. hasGaplessInfo needs both to be set.
    encoderDelay = -1;
    encoderPadding = -1;
  }

  /**
   * Sets the encoder delay and encoder padding if gapless playback information can be parsed from
   * the provided metadata.
   *
   * @param metadata Metadata that's expected to contain a comment frame with gapless information.
   *
   * @return Whether the gapless info holder was set.
   */
  public boolean parseId3(Metadata metadata) {
    // The first iTunSMPB comment with usable values wins, and later entries are not examined.
    for (int i = 0; i < metadata.entries.length; i++) {
      Metadata.MetadataEntry entry = metadata.entries[i];
      if (entry instanceof CommentFrame) {
        CommentFrame commentFrame = (CommentFrame) entry;
        String description = commentFrame.description;
        String value = commentFrame.text;
        if ("iTunSMPB".equals(description)) {
          Matcher matcher = GAPLESS_PATTERN.matcher(value);
          if (matcher.find()) {
            try {
              // Eight hex digits can exceed int range. Anything above 7FFFFFFF throws
              // NumberFormatException, and that frame is skipped.
              int encoderDelay = Integer.parseInt(matcher.group(1), 16);
              int encoderPadding = Integer.parseInt(matcher.group(2), 16);
              // If both values are zero, the fields stay unset and the search continues.
              if (encoderDelay > 0 || encoderPadding > 0) {
                this.encoderDelay = encoderDelay;
                this.encoderPadding = encoderPadding;
                return true;
              }
            } catch (NumberFormatException e) {
              // Not a valid gapless comment; keep looking.
            }
          }
        }
      }
    }
    return false;
  }

  public boolean setFromPackedValue(int encodedData) {
    // The top bits hold the delay and the low 12 bits the padding. For example, 0xA005 gives delay
    // 10 and padding 5.
    int delay = encodedData >> 12;
    int padding = encodedData & ((1 << 12) - 1);
    if (delay > 0 || padding > 0) {
      this.encoderDelay = delay;
      this.encoderPadding = padding;
      return true;
    }
    return false;
  }

  public boolean hasGaplessInfo() {
    return encoderDelay != -1
        && encoderPadding != -1;
  }

}
