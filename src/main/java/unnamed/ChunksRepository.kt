/*
 * Reads every DeviceInfo row from the default Realm and sends their fields to ChunksApi as indexed
 * form fields in one request. When the status is ok, it deletes the sent rows in one transaction.
 * Nothing is sent when there is no signed-in user id or no stored row.
 */
package unnamed

import io.realm.Realm

/**
 * Sends the listening chunks stored in Realm (ChunkRealm rows) for the signed-in user, and deletes
 * the ones the server took.
 */
class ChunksRepository(val uploader: ChunksApi) {

    suspend fun sendChunks() {
        val userId = SessionManager.getAuthResponse().userInfo?.id ?: return
        // copyFromRealm detaches the rows, so they can still be read after use has closed this
        // Realm.
        val stored = Realm.getDefaultInstance().use { realm ->
            realm.copyFromRealm(realm.where(DeviceInfo::class.java).findAll())
        }
        if (stored.isEmpty()) {
            return
        }
        val chunks = HashMap<String, Any>()
        stored.forEachIndexed { i, chunk ->
            chunks["chunks[$i][track_id]"] = chunk.deviceId
            chunks["chunks[$i][start]"] = chunk.latitude.toInt()
            chunks["chunks[$i][stop]"] = chunk.longitude.toInt()
            chunks["chunks[$i][time]"] = chunk.model
            chunks["chunks[$i][playlist]"] = chunk.platform
            chunks["chunks[$i][auto]"] = if (chunk.tablet) 1 else 0
        }
        val response = sendChunks(this, userId, chunks)
        // Any status other than ok throws with the server's message, and the stored rows are left
        // for a later call.
        if (response.status != "ok") {
            throw ApiErrorException(response.message)
        }
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                stored.forEach { r.where(DeviceInfo::class.java).equalTo("id", it.timestamp).findAll().deleteAllFromRealm() }
            }
        }
    }
}
