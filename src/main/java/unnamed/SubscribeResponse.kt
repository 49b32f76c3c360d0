package unnamed

/** The answer of getSubscribe: each kind of notification with its e-mail and push switches. */
data class SubscribeResponse(
    val status: String = "",
    val message: String? = null,
    val items: List<Item> = emptyList()
) {
    /** null: the kind is not sent on that channel. */
    data class Item(val key: String = "", val title: String = "", val email: Boolean? = null, val push: Boolean? = null)
}
