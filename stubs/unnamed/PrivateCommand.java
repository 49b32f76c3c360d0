package unnamed;

import android.os.Parcel;

/**
 * Stands in for ExoPlayer's PrivateCommand: the SCTE-35 private_command, a 32-bit identifier and
 * the bytes that follow it.
 */
public final class PrivateCommand extends SpliceCommand {
    public final long ptsAdjustment;
    public final long identifier;
    public final byte[] commandBytes;

    private PrivateCommand(long ptsAdjustment, long identifier, byte[] commandBytes) {
        this.ptsAdjustment = ptsAdjustment;
        this.identifier = identifier;
        this.commandBytes = commandBytes;
    }

    public static PrivateCommand parseFromSection(ByteReader data, int commandLength, long ptsAdjustment) {
        long identifier = data.readUnsignedIntBE();
        byte[] privateBytes = new byte[commandLength - 4];
        data.readBytes(privateBytes, 0, privateBytes.length);
        return new PrivateCommand(ptsAdjustment, identifier, privateBytes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ptsAdjustment);
        dest.writeLong(identifier);
        dest.writeByteArray(commandBytes);
    }
}
