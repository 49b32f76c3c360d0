package unnamed

/**
 * An API answer as the app reads it: its status and message, and, once checked, its data
 * (Success) or the error to show (Failure).
 */
open class ApiResult(val status: String?, val msg: String?, val marker: Any?) {
    class Success(val data: Any?) : ApiResult("ok", null, null)
    class Failure(val error: String?) : ApiResult("error", error, null)
}
