package unnamed

/**
 * Turns the server's track entries into the tracks the lists and the player use. The stream url
 * is the high-quality one only when low quality is not chosen and the server sent one; this mapper
 * always streams low quality, FriendMapper follows the user's setting.
 */
open class TrackMapper {

    protected open fun lowQuality(): Boolean = true

    fun map(items: List<*>): List<Track> {
        val lowQuality = lowQuality()
        return items.map { map(it as FeedItem, lowQuality) }
    }

    private fun map(item: FeedItem, lowQuality: Boolean) = Track().apply {
        id = item.id
        title = item.title
        artist = item.artist
        albumName = item.album
        url = if (lowQuality || item.urlHq.isEmpty()) item.url else item.urlHq
        coverUrl = item.cover
        smallCoverUrl = item.coverSmall.ifEmpty { item.cover }
        imageUrl = item.cover
        slug = item.slug
        durationSeconds = item.duration
        duration = item.duration
        label = item.label
        labelLink = if (item.labelUrl.isEmpty()) "" else "/" + item.labelUrl
        anotherProfile = if (item.user.isEmpty()) "" else "/" + item.user
        profileLink = anotherProfile
        userName = item.user
        userInfo = item.userName
        style = item.style
        releaseInfo = item.release
        year = item.year
        bpm = item.bpm
        timesListened = item.listened
        likesCount = item.likes
        addedToPlaylistsCount = item.inPlaylists
        sendToFriendCount = item.sentToFriends
        downloadCount = item.downloads
        liked = item.liked
        inPlaylist = item.inPlaylist
        favorite = item.favorite
        downloaded = item.downloaded
        blocked = item.blocked
        status = item.status
        playCount = item.playCount
        addedAt = item.addedAt
        artists = item.artists.map { Track.NameAndUrl(it.name, it.urlName) }
        formats = HashMap(item.formats)
    }
}
