package unnamed

/**
 * A pending API request; [await] sends it and suspends until its body has been read.
 */
interface ApiCall<T> {
    suspend fun await(): T
}
