/*
 * Gson fills a FeedItem from one JSON track object by the SerializedName keys. Every property has
 * a default, so a key absent from the answer leaves an empty string, 0, false or an empty
 * collection rather than null. Counters such as listened, likes and downloads are kept as strings,
 * while duration, status and play_count are numbers. The formats map keeps whatever keys and
 * values the server sends. The artists list holds ArtistDTO entries.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A track as the server lists it (feed, top 100, genres, search, playlists and the single-track
 * call). Counters arrive as text, ready to show.
 */
data class FeedItem(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("artist") val artist: String = "",
    @SerializedName("album") val album: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("url_hq") val urlHq: String = "",
    @SerializedName("cover") val cover: String = "",
    @SerializedName("cover_small") val coverSmall: String = "",
    @SerializedName("slug") val slug: String = "",
    @SerializedName("duration") val duration: Int = 0,
    @SerializedName("label") val label: String = "",
    @SerializedName("label_url") val labelUrl: String = "",
    @SerializedName("user") val user: String = "",
    @SerializedName("user_name") val userName: String = "",
    @SerializedName("style") val style: String = "",
    @SerializedName("release") val release: String = "",
    @SerializedName("year") val year: String = "",
    @SerializedName("bpm") val bpm: String = "",
    @SerializedName("listened") val listened: String = "",
    @SerializedName("likes") val likes: String = "",
    @SerializedName("in_playlists") val inPlaylists: String = "",
    @SerializedName("sent_to_friends") val sentToFriends: String = "",
    @SerializedName("downloads") val downloads: String = "",
    @SerializedName("liked") val liked: Boolean = false,
    @SerializedName("in_playlist") val inPlaylist: Boolean = false,
    @SerializedName("favorite") val favorite: Boolean = false,
    @SerializedName("downloaded") val downloaded: Boolean = false,
    @SerializedName("blocked") val blocked: Boolean = false,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("play_count") val playCount: Int = 0,
    @SerializedName("added_at") val addedAt: String = "",
    @SerializedName("artists") val artists: List<ArtistDTO> = emptyList(),
    @SerializedName("formats") val formats: Map<String, String> = emptyMap()
) {
    // One entry of the track's artists list, holding the name and the urlname key as sent. A key
    // missing from the entry leaves an empty string.
    data class ArtistDTO(
        @SerializedName("name") val name: String = "",
        @SerializedName("urlname") val urlName: String = ""
    )
}
