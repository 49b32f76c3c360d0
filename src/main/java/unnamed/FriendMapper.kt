package unnamed

/**
 * The track mapper of the lists: it follows the user's quality setting, low until chosen otherwise.
 */
class FriendMapper(private val prefManager: PreferenceStore) : TrackMapper() {

    override fun lowQuality(): Boolean =
        prefManager.preferences.getBoolean("USER_CHOOSE_TRACK_LOW_QUALITY", true)
}
