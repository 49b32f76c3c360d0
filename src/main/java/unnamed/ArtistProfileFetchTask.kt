/*
 * Fetches one artist's profile for a user via the repository's api.
 */
package unnamed

class ArtistProfileFetchTask(private val dataStore:RemoteSearchRepository,private val artistId:String,private val userId:String){
    suspend fun run() = dataStore.api.getProfile(artistId,userId,"2")
}
