/*
 * Declares the two suspend fetches, the friends list and the user search, and the rows Gson reads
 * from their JSON. Both take an optional token. Every field of both row classes has a default, so
 * a key missing from the JSON keeps the value shown, for example #000000 for a colour.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * What the friends list is built from: the friends (important friends first, then requests, then
 * by name) and the users found by name. FriendApi is the server side of it.
 */
interface FriendsApi {

    /**
     * The token may be null.
     */
    suspend fun getFriends(token: String?): List<FriendDTO>

    /**
     * Finds users whose names match the query text.
     */
    suspend fun getUsers(query: String, token: String?): List<UserDTO>

    /**
     * JSON keys differ from the Kotlin names here: nick fills nickName, and important and request
     * fill the two flags that order the list.
     */
    data class FriendDTO(
        @SerializedName("id") val id: String = "",
        @SerializedName("user_id") val userId: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("nick") val nickName: String = "",
        @SerializedName("nick_color") val nickNameColor: String = "#000000",
        @SerializedName("avatar") val avatarUrl: String = "",
        @SerializedName("urlname") val urlName: String = "",
        @SerializedName("online") val online: Boolean = false,
        @SerializedName("status_icon") val statusIconUrl: String = "",
        @SerializedName("important") val isImportant: Boolean = false,
        @SerializedName("request") val isRequest: Boolean = false
    )

    /**
     * status arrives as a plain integer and is 0 when the key is absent; friend_button_url is kept
     * exactly as received.
     */
    data class UserDTO(
        @SerializedName("id") val id: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("urlname") val urlName: String = "",
        @SerializedName("avatar") val avatarUrl: String = "",
        @SerializedName("online") val isOnline: Boolean = false,
        @SerializedName("icon") val iconUrl: String = "",
        @SerializedName("color") val colorHex: String = "#000000",
        @SerializedName("status") val status: Int = 0,
        @SerializedName("friend_button_url") val friendButtonUrl: String = ""
    )
}
