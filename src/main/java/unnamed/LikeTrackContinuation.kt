package unnamed

suspend fun BaseInteractor.likeTrack(track: Track) {
       // Liking a track toggles its download state through SessionManager.
       SessionManager.toggleDownload(track)
    }
