package unnamed

/**
 * Turns a page of a track's comments, as the server sends them, into the rows the comment lists show.
 */
class FriendMapperPage {

    fun map(comments: List<*>): List<CommentUiModel> = comments.filterIsInstance<CommentDTO>().map {
        CommentUiModel(it.userName ?: "", it.message ?: "", it.date ?: "", it.userAvatarUrl ?: "")
    }
}
