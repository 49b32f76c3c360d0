/*
 * Parcelable UI model for a mobile subscription offer: status, subtitle and its color, a list of
 * features, price texts, button text and a buyMobile flag. equals and hashCode cover all nine
 * fields and tolerate nulls. writeToParcel and Creator.createFromParcel move the fields in one
 * fixed order, with the feature list sent as a count followed by each item, so changing the order
 * on one side corrupts every field after it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionMobileUiModel implements Parcelable {

    public final String currentStatus;

    public final String subTitle;

    public final String subTitleColor;

    /**
     * Must be non-null before parceling, since writeToParcel calls size() on it; equals, hashCode
     * and toString accept null.
     */
    public final List<FeatureItem> features;

    public final String priceAbove;

    public final String priceAbovePeriod;

    public final String buttonText;

    public final String priceBelow;

    public final boolean buyMobile;

    public SubscriptionMobileUiModel(String currentStatus,
                                     String subTitle,
                                     String subTitleColor,
                                     List<FeatureItem> features,
                                     String priceAbove,
                                     String priceAbovePeriod,
                                     String buttonText,
                                     String priceBelow,
                                     boolean buyMobile) {

        this.currentStatus = currentStatus;
        this.subTitle = subTitle;
        this.subTitleColor = subTitleColor;
        this.features = features;
        this.priceAbove = priceAbove;
        this.priceAbovePeriod = priceAbovePeriod;
        this.buttonText = buttonText;
        this.priceBelow = priceBelow;
        this.buyMobile = buyMobile;
    }

    public final String getCurrentStatus() {
        return currentStatus;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getSubTitleColor() {
        return subTitleColor;
    }

    public final List<FeatureItem> getFeatures() {
        return features;
    }

    public final String getPriceAbove() {
        return priceAbove;
    }

    public final String getPriceAbovePeriod() {
        return priceAbovePeriod;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final String getPriceBelow() {
        return priceBelow;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof SubscriptionMobileUiModel))
            return false;

        SubscriptionMobileUiModel subscriptionMobileUiModel = (SubscriptionMobileUiModel) obj;
        // Intrinsics.areEqual treats two nulls as equal, so fields that are null on both sides
        // match.
        if (!Intrinsics.areEqual(currentStatus, subscriptionMobileUiModel.currentStatus) || !Intrinsics.areEqual(subTitle, subscriptionMobileUiModel.subTitle) || !Intrinsics.areEqual(subTitleColor, subscriptionMobileUiModel.subTitleColor) || !Intrinsics.areEqual(features, subscriptionMobileUiModel.features) || !Intrinsics.areEqual(priceAbove, subscriptionMobileUiModel.priceAbove) || !Intrinsics.areEqual(priceAbovePeriod, subscriptionMobileUiModel.priceAbovePeriod) || !Intrinsics.areEqual(buttonText, subscriptionMobileUiModel.buttonText) || !Intrinsics.areEqual(priceBelow, subscriptionMobileUiModel.priceBelow) || buyMobile != subscriptionMobileUiModel.buyMobile)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash, 0 for null, is added and the running total multiplied by 31, wrapping
        // on int overflow. With every field null and buyMobile true, all steps give 0 and the
        // result is 1; with only currentStatus "a" (hash 97) set, the result is 97 multiplied by
        // 31 eight times.
        String str = currentStatus;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = subTitle;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = subTitleColor;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        List list = features;
        hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        str = priceAbove;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = priceAbovePeriod;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = buttonText;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = priceBelow;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        boolean z = buyMobile;
        if (z) {
            z = true;
        }
        // buyMobile is added last, after the final multiply, as 1 or 0.
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        // Builds text such as SubscriptionMobileUiModel(currentStatus=..., features=[...],
        // buyMobile=true), passing the builder, the flag and the closing parenthesis to
        // PrefsUtil.appendAndBuild.
        return PrefsUtil.appendAndBuild(PrefsUtil.newBuilder("SubscriptionMobileUiModel(currentStatus=").append(currentStatus)
            .append(", subTitle=").append(subTitle).append(", subTitleColor=").append(subTitleColor)
            .append(", features=").append(features).append(", priceAbove=").append(priceAbove)
            .append(", priceAbovePeriod=").append(priceAbovePeriod).append(", buttonText=").append(buttonText)
            .append(", priceBelow=").append(priceBelow).append(", buyMobile="), buyMobile, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes must match the reads in Creator.createFromParcel exactly.
        parcel.writeString(currentStatus);
        parcel.writeString(subTitle);
        parcel.writeString(subTitleColor);
        Collection collection = (Collection) features;
        // The size prefix tells the Creator how many feature items to read back.
        parcel.writeInt(collection.size());

        // Items are written in list order with flags 0, each by its own writeToParcel.
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            ((FeatureItem) iterator.next()).writeToParcel(parcel, 0);
        }

        parcel.writeString(priceAbove);
        parcel.writeString(priceAbovePeriod);
        parcel.writeString(buttonText);
        parcel.writeString(priceBelow);
        // The boolean is written as 1 or 0; the Creator treats any nonzero value as true.
        parcel.writeInt(buyMobile ? 1 : 0);
    }

    /**
     * Android looks up this public static CREATOR field by name when unparceling.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            String currentStatus = parcel.readString();
            String subTitle = parcel.readString();
            String subTitleColor = parcel.readString();

            // The count read here drives a countdown loop: 0 gives an empty list, and a negative
            // count makes the ArrayList constructor throw IllegalArgumentException.
            int length = parcel.readInt();
            ArrayList arrayList = new ArrayList(length);

            while (length != 0) {
                arrayList.add((FeatureItem) FeatureItem.CREATOR.createFromParcel(parcel));
                length--;
            }

            String priceAbove = parcel.readString();
            String priceAbovePeriod = parcel.readString();
            String buttonText = parcel.readString();
            String priceBelow = parcel.readString();
            boolean z = parcel.readInt() != 0;

            return new SubscriptionMobileUiModel(
                currentStatus, subTitle, subTitleColor, (List) arrayList,
                priceAbove, priceAbovePeriod, buttonText, priceBelow,
                z
            );
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array typed to this class, as Parcelable.Creator requires.
            return new SubscriptionMobileUiModel[size];
        }
    }
}
