/*
 * Awaits the store API's playlists-to-add-track call directly, without runSafely.
 */
package unnamed

internal suspend fun PlaylistsToAddCoroutine(store: PlaylistsCloudDataStore, trackId: String, type: String):
        PlaylistsResult = store.api.getPlaylistsToAddTrack(trackId, type).await()
