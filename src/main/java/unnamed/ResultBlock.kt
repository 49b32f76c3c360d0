package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The call OkResultUseCase hands to executeChecked: one page of a track's comments, answered as an
 * ApiResult with the answer's status and message and the comments as its result.
 */
class ResultBlock(
    private val useCase: OkResultUseCase, private val trackId: String, private val page: Int,
    private val token: String?, completion: Continuation<*>?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Any?): Any? =
        suspend {
            val response = useCase.repository.getComments(page, trackId, token ?: "", "2").await()
            ApiResult(response.status, response.message, response.result)
        }.startCoroutineUninterceptedOrReturn(continuation as Continuation<ApiResult>)
}
