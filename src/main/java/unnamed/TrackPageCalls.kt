package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The calls that ItemRepository and QueryRepository hand to executeChecked: one page of a
 * playlist's tracks (100 at most) and one page of search results (20). Each is invoked with the
 * continuation to resume, as a suspend block is.
 */
class GetTracksContinuation3(
    private val repository: ItemRepository, private val page: Int, private val url: String,
    private val token: String?, completion: Continuation<*>?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Any?): Any? =
        suspend { repository.getTracks(page, url, token ?: "") }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<List<FeedItem>>)
}

class SearchTracksContinuation(
    private val repository: QueryRepository, private val page: Int, private val query: String,
    private val filters: HashMap<String, String>, private val token: String?, completion: Continuation<*>?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Any?): Any? =
        suspend { repository.api.fetchItems(page, query, filters, token ?: "", 20, "2").await() }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<List<FeedItem>>)
}
