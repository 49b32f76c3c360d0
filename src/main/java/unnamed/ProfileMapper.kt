package unnamed

/**
 * Turns the profile the server sent into the one the screen shows. A refusal's message is the
 * error; a profile without an id is the empty answer of a request that failed, so it is an error.
 */
class ProfileMapper {

    fun map(dto: ArtistProfile): ArtistProfile {
        dto.message?.let { throw ApiErrorException(it) }
        if (dto.id.isEmpty()) {
            throw ApiUnknownException()
        }
        return dto
    }
}
