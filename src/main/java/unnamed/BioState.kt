package unnamed

/** What the bio screen shows: progress, the loaded text, the saved bio or an error message. */
sealed class BioState {
    object Loading : BioState() {
        @JvmField val instance = this
    }

    data class Loaded(@JvmField val bio: String) : BioState()

    object Saved : BioState() {
        @JvmField val instance = this
    }

    data class Error(@JvmField val message: String?) : BioState()
}
