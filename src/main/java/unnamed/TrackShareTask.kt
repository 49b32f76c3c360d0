/*
 * Shares a track by reading a message stored under a key derived from notify, then sending it with
 * the user token through executeCall, whose Boolean result is returned.
 */
package unnamed

class TrackShareTask(private val interactor: FriendRepository,private val trackId:String,private val notify:Boolean){
    suspend fun run(): Boolean {
        return interactor.dataSource.run {
            val msg = sharedPreferencesHelper.getString(notify.keyFor())
            val token = userToken
            remoteSource.run {
                // The share call's result is handed to executeCall along with callContext.
                executeCall(
                    api.shareTrack(
                        trackId,
                        msg, token, "2"
                    ), callContext
                )
            }
        }
    }
}
