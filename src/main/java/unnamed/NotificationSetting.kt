package unnamed

/** One kind of notification with its e-mail and push switches; null: the channel isn't offered. */
data class NotificationSetting(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val emailEnabled: Boolean?,
    @JvmField val pushEnabled: Boolean?
)
