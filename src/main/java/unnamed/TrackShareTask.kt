package unnamed

class TrackShareTask(private val interactor: FriendRepository,private val trackId:String,private val notify:Boolean){
    suspend fun run(){
        interactor.repository.run {
            // The message text is chosen by the notify flag before submitting.
            val msg = preferences.getString(notify)
            val token = getUserToken()
            remoteSource.run {
                // The share call's result is handed to submit along with handler.
                submit(
                    api.shareTrack(
                        trackId,
                        msg, token, "2"
                    ), handler
                )
            }
        }
    }
}
