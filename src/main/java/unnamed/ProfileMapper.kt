package unnamed

/**
 * Turns the profile the server sent into the one the screen shows. A profile without an id is
 * the empty answer of a request that failed, so it is an error.
 */
class ProfileMapper {

    fun map(dto: ArtistProfile): ArtistProfile {
        if (dto.id.isEmpty()) {
            throw ApiUnknownException()
        }
        return dto
    }
}
