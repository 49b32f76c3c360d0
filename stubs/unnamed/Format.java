/*
 * Keeps only part of ExoPlayer's Format, which also holds frame rate, DRM init data and more and
 * writes those to its parcel too, so parcels written here can be read only by this class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for ExoPlayer's Format: what a reader found out about a track (mime type, channels,
 * sample rate, language; width and height for video; caption channel), handed to
 * TrackOutput.format. -1 means unknown or not applying.
 */
public final class Format implements Parcelable {
    public final String id;
    public final String sampleMimeType;
    public final String codecs;
    public final int bitrate;
    public final int maxInputSize;
    public final int width;
    public final int height;
    public final int channelCount;
    public final int sampleRate;
    public final List<byte[]> initializationData;
    public final int selectionFlags;
    public final int accessibilityChannel;
    public final String language;

    private Format(String id, String sampleMimeType, String codecs, int bitrate, int maxInputSize, int channelCount,
            int sampleRate, List<byte[]> initializationData, int selectionFlags, String language,
            int accessibilityChannel) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.maxInputSize = maxInputSize;
        // Width and height are fixed at -1 here, whereas ExoPlayer's constructor takes them as
        // arguments; its audio and text factories pass -1 as well.
        this.width = -1;
        this.height = -1;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.initializationData = initializationData;
        this.selectionFlags = selectionFlags;
        this.language = language;
        this.accessibilityChannel = accessibilityChannel;
    }

    private Format(Parcel in) {
        id = in.readString();
        sampleMimeType = in.readString();
        codecs = in.readString();
        bitrate = in.readInt();
        maxInputSize = in.readInt();
        width = in.readInt();
        height = in.readInt();
        channelCount = in.readInt();
        sampleRate = in.readInt();
        int initializationDataSize = in.readInt();
        if (initializationDataSize < 0) {
            initializationData = null;
        } else {
            initializationData = new ArrayList<>(initializationDataSize);
            for (int i = 0; i < initializationDataSize; i++) {
                initializationData.add(in.createByteArray());
            }
        }
        selectionFlags = in.readInt();
        language = in.readString();
        accessibilityChannel = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sampleMimeType);
        dest.writeString(codecs);
        dest.writeInt(bitrate);
        dest.writeInt(maxInputSize);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(channelCount);
        dest.writeInt(sampleRate);
        dest.writeInt(initializationData == null ? -1 : initializationData.size());
        if (initializationData != null) {
            for (byte[] data : initializationData) {
                dest.writeByteArray(data);
            }
        }
        dest.writeInt(selectionFlags);
        dest.writeString(language);
        dest.writeInt(accessibilityChannel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Format> CREATOR = new Parcelable.Creator<Format>() {
        @Override
        public Format createFromParcel(Parcel in) {
            return new Format(in);
        }

        @Override
        public Format[] newArray(int size) {
            return new Format[size];
        }
    };

    /**
     * drmInitData is taken for the caller's sake only: no stream here is encrypted.
     */
    public static Format createAudioSampleFormat(String id, String sampleMimeType, String codecs, int bitrate,
            int maxInputSize, int channelCount, int sampleRate, List<byte[]> initializationData, Object drmInitData,
            int selectionFlags, String language) {
        return new Format(id, sampleMimeType, codecs, bitrate, maxInputSize, channelCount, sampleRate,
                initializationData, selectionFlags, language, -1);
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, int selectionFlags, String language,
            Object drmInitData) {
        return createTextSampleFormat(id, sampleMimeType, null, -1, selectionFlags, language, -1, drmInitData);
    }

    /**
     * accessibilityChannel is the caption service or channel number (-1 when unknown).
     */
    public static Format createTextSampleFormat(String id, String sampleMimeType, String codecs, int bitrate,
            int selectionFlags, String language, int accessibilityChannel, Object drmInitData) {
        return new Format(id, sampleMimeType, codecs, bitrate, -1, -1, -1, null, selectionFlags, language,
                accessibilityChannel);
    }
}
