package unnamed

/**
 * The outcome of an interactor call: its data, or the error message to show.
 */
sealed class CheckResult<out T> {
    data class Success<out T>(val data: T) : CheckResult<T>()
    data class Failure(val msg: String?) : CheckResult<Nothing>()
}
