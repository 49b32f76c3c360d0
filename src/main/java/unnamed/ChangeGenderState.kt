package unnamed

/** The request that changes the gender: sent, done, or refused with a message. */
sealed class ChangeGenderState {
    object Loading : ChangeGenderState()

    data class Success(val data: Boolean) : ChangeGenderState()

    data class Error(val message: String?) : ChangeGenderState()
}
