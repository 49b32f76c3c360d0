package unnamed

/**
 * One request that a repository runs through runSafely: it returns the data or throws.
 */
interface FlowSource<T> {

    suspend fun fetchData(): T
}
