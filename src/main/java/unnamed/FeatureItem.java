/*
 * Carries one feature row's resource ids and flags through a Parcel. writeToParcel writes the
 * fields in declaration order and CREATOR reads them back in that same order, so the two must
 * always change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One feature row of the subscription screen: icon, title, whether the plan has it, and an
 * optional line under the title (string resources).
 */
public final class FeatureItem implements Parcelable {

    public final int iconRes;

    public final int title;

    public final boolean highlighted;

    public final Integer subtitle;

    public FeatureItem(int iconRes, int title, boolean highlighted, Integer subtitle) {
        this.iconRes = iconRes;
        this.title = title;
        this.highlighted = highlighted;
        this.subtitle = subtitle;
    }

    /**
     * Shorthand for a row with no line under the title; subtitle stays null.
     */
    public FeatureItem(int iconRes, int title, boolean highlighted) {
        this(iconRes, title, highlighted, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(iconRes);
        parcel.writeInt(title);
        parcel.writeInt(highlighted ? 1 : 0);
        // The nullable subtitle goes out as a presence flag, then the value: null writes a single
        // 0, while a subtitle of 7 writes 1 and then 7.
        if (subtitle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(subtitle);
        }
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            int iconRes = parcel.readInt();
            int title = parcel.readInt();
            boolean highlighted = parcel.readInt() != 0;
            // A value is read only after a nonzero flag, so a missing subtitle comes back as null,
            // not 0.
            Integer subtitle = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            return new FeatureItem(iconRes, title, highlighted, subtitle);
        }

        @Override
        public Object[] newArray(int size) {
            return new FeatureItem[size];
        }
    };
}
