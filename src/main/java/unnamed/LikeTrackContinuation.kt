/*
 * Passes the given track to SessionManager.toggleDownload.
 */
package unnamed

suspend fun CountryList.likeTrack(track: Track) {
       SessionManager.toggleDownload(track)
    }
