package unnamed

/** What the password screens' dialog shows: progress, a message, or an error. */
sealed class DialogOptions {
    object Loading : DialogOptions()
    data class Message2(val text: String) : DialogOptions()
    data class Error(val text: String?) : DialogOptions()
}
