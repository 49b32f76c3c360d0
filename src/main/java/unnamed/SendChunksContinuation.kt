/*
 * Hands one user's chunk map to the repository's uploader to send.
 */
package unnamed

suspend fun sendChunks(repository: ChunksRepository, userId: String, chunks: HashMap<String, Any>) =
    repository.uploader.send(userId, chunks)
