package unnamed

/** A row of the friends list: a section header, a friend or a friend request waiting to be confirmed. */
data class FriendRequest(
    @JvmField val id: String = "",
    @JvmField val userId: String = "",
    @JvmField val name: String = "",
    @JvmField val nickName: String = "",
    @JvmField val nickNameColor: String = "#000000",
    @JvmField val avatarUrl: String = "",
    @JvmField val urlName: String = "",
    @JvmField val online: Boolean = false,
    @JvmField val statusIconUrl: String = "",
    @JvmField val waitingConfirm: Boolean = false,
    @JvmField val header: Boolean = false
) {
    constructor(section: String, isHeader: Boolean) : this(name = section, header = isHeader)
}
