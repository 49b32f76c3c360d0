/*
 * Lets a notification setting travel in a Parcel. writeToParcel and CREATOR must handle the fields
 * in the same order: id, title, e-mail, push.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** One kind of notification with its e-mail and push switches; null: the channel isn't offered. */
data class NotificationSetting(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField var emailEnabled: Boolean?,
    @JvmField var pushEnabled: Boolean?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // writeValue keeps null apart from false, and readValue below gives back null, true or
        // false, so "not offered" survives the trip.
        dest.writeValue(emailEnabled)
        dest.writeValue(pushEnabled)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationSetting> {
            override fun createFromParcel(source: Parcel) = NotificationSetting(
                source.readString() ?: "",
                source.readString() ?: "",
                source.readValue(Boolean::class.java.classLoader) as Boolean?,
                source.readValue(Boolean::class.java.classLoader) as Boolean?
            )

            override fun newArray(size: Int): Array<NotificationSetting?> = arrayOfNulls(size)
        }
    }
}
