package unnamed

/**
 * Search screens' interactor: the saved search filters, and the paging check for the results list.
 */
class SearchInteractor(resources: StringResolver) : BaseRepository(resources) {

    val repository = SearchFilters(SessionManager.getPrefManager(), resources)

    /**
     * For example 11 and 10 give true; 12 and 10 give false.
     */
    fun isNext(last: Int, first: Int): Boolean = last == first + 1
}
