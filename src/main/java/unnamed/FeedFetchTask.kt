/*
 * Requests one feed page for a user and filter, passing fixed 20.
 */
package unnamed

class FeedFetchTask(private val dataStore:FeedApi,private val userId:Int,private val page:Int,private val filter:String){
    suspend fun run() = dataStore.api.getFeed(userId,page,filter,20,"2")
}
