package unnamed

/**
 * The track mapper of the lists: it follows the user's quality setting, as the music settings show it.
 */
class FriendMapper(private val prefManager: PreferenceStore) : TrackMapper() {

    override fun lowQuality(): Boolean =
        !DownloadSettings(prefManager).isHighQualityChosen()
}
