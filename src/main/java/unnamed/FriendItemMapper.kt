package unnamed

/** Turns a friend of the server's list into its row; a request waits for confirmation. */
class FriendItemMapper {

    fun map(dto: FriendsApi.FriendDTO): FriendRequest = FriendRequest(
        id = dto.id,
        userId = dto.userId,
        name = dto.name,
        nickName = dto.nickName,
        nickNameColor = dto.nickNameColor,
        avatarUrl = dto.avatarUrl,
        urlName = dto.urlName,
        online = dto.online,
        statusIconUrl = dto.statusIconUrl,
        waitingConfirm = dto.isRequest
    )
}
