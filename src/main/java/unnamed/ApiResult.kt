package unnamed

/**
 * An API answer as the app reads it: its status, message and the items it carries, and, once
 * checked, its data (Success) or the error to show (Failure).
 */
open class ApiResult(val status: String?, val msg: String?, val result: List<*>) {
    class Success(val data: Any?) : ApiResult("ok", null, emptyList<Any>())
    class Failure(val error: String?) : ApiResult("error", error, emptyList<Any>())
}
