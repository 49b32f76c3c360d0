package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * What the feed is made of: the chosen style parts by id, and the followed artists, labels and
 * users, id to name. Kept in SessionManager and saved with the screen state under
 * "FeedSettingsItem".
 */
data class FeedSettings(
    val styles: HashSet<String> = HashSet(),
    val artists: HashMap<String, String> = HashMap(),
    val labels: HashMap<String, String> = HashMap(),
    val users: HashMap<String, String> = HashMap()
) : Parcelable {

    /**
     * True when nothing is chosen: the feed is then not narrowed at all, and such settings are
     * not sent.
     */
    fun isFull() = styles.isEmpty() && artists.isEmpty() && labels.isEmpty() && users.isEmpty()

    /**
     * Read when the feed opens: with nothing chosen yet, the feed settings are shown first.
     */
    val skipListened: Boolean get() = isFull()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(ArrayList(styles))
        for (map in listOf(artists, labels, users)) {
            @Suppress("UNCHECKED_CAST")
            parcel.writeMap(map as MutableMap<Any?, Any?>)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedSettings> {
            override fun createFromParcel(parcel: Parcel): FeedSettings {
                val settings = FeedSettings()
                settings.styles.addAll(parcel.createStringArrayList() ?: emptyList())
                for (map in listOf(settings.artists, settings.labels, settings.users)) {
                    @Suppress("UNCHECKED_CAST")
                    parcel.readMap(map as MutableMap<Any?, Any?>, FeedSettings::class.java.classLoader)
                }
                return settings
            }

            override fun newArray(size: Int) = arrayOfNulls<FeedSettings>(size)
        }
    }
}
