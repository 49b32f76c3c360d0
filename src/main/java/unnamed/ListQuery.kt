package unnamed

/**
 * The next page of the session's track list (the repository of the screen shown).
 */
class ListQuery : FlowSource<List<Track>> {

    override suspend fun fetchData(): List<Track> = SessionManager.getRepository()!!.loadItems()
}
