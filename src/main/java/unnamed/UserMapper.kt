package unnamed

/** Turns a found user into the row of the search results. */
class UserMapper {

    fun map(dto: FriendsApi.UserDTO): UserUiModel = UserUiModel(
        dto.id, dto.name, dto.urlName, dto.avatarUrl, dto.isOnline, dto.iconUrl, dto.colorHex, dto.status,
        dto.friendButtonUrl
    )
}
