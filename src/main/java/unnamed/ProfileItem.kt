package unnamed

/** A row of a ticket's conversation: a message or one of its tags, on the right when it is the user's. */
data class ProfileItem(
    @JvmField val isRight: Boolean,
    @JvmField val title: String,
    @JvmField val tagName: String,
    @JvmField val kind: String,
    @JvmField val date: String,
    @JvmField val author: String
)
