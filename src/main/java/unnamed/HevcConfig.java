package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * HEVC configuration data.
 */
public final class HevcConfig {

  /**
   * The NAL units, each preceded by a start code and joined into one buffer, or null if there are
   * none.
   */
  public final List<byte[]> nalUnits;

  /**
   * The length in bytes that the NAL unit length field occupies at the start of each sample.
   */
  public final int nalLengthSize;

  public HevcConfig(List<byte[]> initializationData, int nalLengthSize) {
    this.nalUnits = initializationData;
    this.nalLengthSize = nalLengthSize;
  }

  /**
   * Parses HEVC configuration data.
   *
   * @param data A {@link ByteReader} from which the configuration should be read.
   * @return A parsed representation of the HEVC configuration data.
   * @throws SourceException If the data cannot be parsed.
   */
  public static HevcConfig parse(ByteReader data) throws SourceException {
    try {
      // Skip to the NAL unit length size field.
      data.skip(21);
      // A value of 3 means each sample's NAL lengths take 4 bytes.
      int lengthSizeMinusOne = data.readUnsignedByte() & 0x03;

      // Calculate the combined size of all NAL units.
      int numberOfArrays = data.readUnsignedByte();
      int csdLength = 0;
      // Two passes start here: the first sizes the buffer, the second copies. Both must walk the
      // same layout.
      int csdStartPosition = data.position;
      for (int i = 0; i < numberOfArrays; i++) {
        // Skips one byte per array before that array's unit count.
        data.skip(1);
        int numberOfNalUnits = data.readUnsignedShortBE();
        for (int j = 0; j < numberOfNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShortBE();
          // The 4 must equal NalUnits.START_CODE.length. For example, units of 24 and 40 bytes
          // need 28 + 44 = 72 bytes.
          csdLength += 4 + nalUnitLength; // Start code and NAL unit.
          data.skip(nalUnitLength);
        }
      }

      // Concatenate the codec-specific data into a single buffer.
      data.setPosition(csdStartPosition);
      byte[] buffer = new byte[csdLength];
      int bufferPosition = 0;
      for (int i = 0; i < numberOfArrays; i++) {
        data.skip(1);
        int numberOfNalUnits = data.readUnsignedShortBE();
        for (int j = 0; j < numberOfNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShortBE();
          System.arraycopy(NalUnits.START_CODE, 0, buffer, bufferPosition,
              NalUnits.START_CODE.length);
          bufferPosition += NalUnits.START_CODE.length;
          System.arraycopy(data.data, data.position, buffer, bufferPosition, nalUnitLength);
          bufferPosition += nalUnitLength;
          data.skip(nalUnitLength);
        }
      }
      // null when there are no NAL units, rather than an empty buffer.
      List<byte[]> initializationData = csdLength == 0 ? null : Collections.singletonList(buffer);
      return new HevcConfig(initializationData, lengthSizeMinusOne + 1);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw new SourceException("Error parsing HEVC config", e);
    }
  }

}
