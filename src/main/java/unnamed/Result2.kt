package unnamed

/**
 * The outcome of a repository call: its data, or the error message to show.
 */
sealed class Result2<out T> {
    data class Success<out T>(val data: T) : Result2<T>()
    data class Failure(val error: String?) : Result2<Nothing>()
}
