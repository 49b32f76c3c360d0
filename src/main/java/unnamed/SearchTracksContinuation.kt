/*
 * Delegates a track search to repository.fetchItems, adding the fixed arguments 20 and "2".
 */
package unnamed

import java.util.HashMap

suspend fun SearchResultsCloudDataStore.searchTracks(paginator: Int, string1: String, map: HashMap<String, String>, string2: String) = repository.fetchItems(paginator, string1, map, string2, 20, "2")
