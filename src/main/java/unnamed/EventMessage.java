/*
 * Holds one event message as an immutable value: scheme and value strings, three long fields, and
 * a raw byte payload, with value equality, a lazily cached hash and Parcel round-tripping.
 * writeToParcel and the Parcel constructor must visit the six fields in the same order, so a field
 * added to one has to be added to the other at the same position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class EventMessage implements Metadata.MetadataEntry {
    public final static Parcelable.Creator<EventMessage> CREATOR = new hI();
    /**
     * Caches hashCode; 0 means not yet computed, so an object whose real hash is 0 recomputes it
     * on every call.
     */
    public int hashCodeValue;
    public final String schemeIdUri;
    public final long id;
    public final String value;
    public final long presentationTimeUs;
    public final long durationMs;
    public final byte[] messageData;

    /**
     * The parameter order differs from both the field order and the Parcel order, so callers must
     * pass durationMs before id and presentationTimeUs last.
     */
    public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData, long presentationTimeUs) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result;
        if(this == obj) {
            result = true;
        } else {
            // Exact class comparison rather than instanceof, so a subclass instance never equals
            // an EventMessage; messageData is compared by content through Arrays.equals.
            if(obj != null && EventMessage.class == obj.getClass()) {
                EventMessage other = (EventMessage)obj;
                if(this.presentationTimeUs != other.presentationTimeUs || this.durationMs != other.durationMs || this.id != other.id || !Util.areEqual((Object)this.schemeIdUri, (Object)other.schemeIdUri) || !Util.areEqual((Object)this.value, (Object)other.value) || !Arrays.equals(this.messageData, other.messageData)) {
                    return false;
                }
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        if(this.hashCodeValue == 0) {
            int result;
            if(this.schemeIdUri != null) {
                result = this.schemeIdUri.hashCode();
            } else {
                result = 0;
            }

            // 527 is 17 × 31, so with a null schemeIdUri this step yields 527 × 31 = 16337.
            result = (527 + result) * 31;
            int valueHash = 0;
            if(this.value != null) {
                valueHash = this.value.hashCode();
            }

            result = (result + valueHash) * 31;
            // Folds each long into an int by XOR-ing its high 32 bits into its low bits, the same
            // result Long.hashCode gives.
            int presentationTimeHash = (int)(this.presentationTimeUs ^ this.presentationTimeUs >>> 32);
            int durationHash = (int)(this.durationMs ^ this.durationMs >>> 32);
            int idHash = (int)(this.id ^ this.id >>> 32);
            this.hashCodeValue = Arrays.hashCode(this.messageData) + (((result + presentationTimeHash) * 31 + durationHash) * 31 + idHash) * 31;
        }

        return this.hashCodeValue;
    }

    @Override
    public String toString() {
        // Only scheme, id and value are printed; the times and the payload are left out.
        return Strings.newBuilder("EMSG: scheme=").append(this.schemeIdUri).append(", id=").append(this.id).append(", value=").append(this.value).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.schemeIdUri);
        out.writeString(this.value);
        out.writeLong(this.presentationTimeUs);
        out.writeLong(this.durationMs);
        out.writeLong(this.id);
        out.writeByteArray(this.messageData);
    }

    public EventMessage(Parcel in) {
        this.schemeIdUri = in.readString();
        this.value = in.readString();
        this.presentationTimeUs = in.readLong();
        this.durationMs = in.readLong();
        this.id = in.readLong();
        this.messageData = in.createByteArray();
    }
}
