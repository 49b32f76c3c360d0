package unnamed

/**
 * The music settings as stored: the most tracks kept offline, downloads over Wi-Fi only, and
 * whether high quality is chosen.
 */
data class DownloadConfig(
    val maxDownloadCount: Int,
    val isWifiOnly: Boolean,
    val isHighQuality: Boolean
)
