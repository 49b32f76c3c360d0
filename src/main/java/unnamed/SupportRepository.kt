/*
 * Talks to the support tickets backend using the stored user token and the device id, both reread
 * on every access. fetchTickets also keeps topics in memory and preferences and stores the average
 * response time, and both uploads read the image as a string and send it through the remote's
 * submit with its dispatcher.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.util.Collections

class SupportRepository(
    val remote: TicketsCloudDataStore,
    val preferences: PreferenceStore,
    val ticketMapper: ContactRepository,
    val responseMapper: ResponseMapper
) {

    val deviceId: String
        get() = AppConfig.getArgument()

    val userToken: String
        get() = preferences.getString("USER_TOKEN_V3_1")

    /**
     * Grows across fetches and is never cleared here; the set drops duplicates.
     */
    val knownTopics = HashSet<String>(10)

    suspend fun loginWithToken(): TicketMessage {
        return responseMapper.map(remote.loginWithToken(deviceId, userToken))
    }

    suspend fun fetchTickets(): List<Ticket> {
        val response = remote.fetchTickets(userToken, Utils.languageCode())

        val topics = response.topics

        // An empty topic list leaves the previously stored set untouched.
        if (!topics.isEmpty()) {
            knownTopics.addAll(topics)
            val set = topics.toHashSet<String>()

            preferences.preferences.edit().putStringSet("TICKETS_TOPICS_KEY", set).apply()
        }

        preferences.preferences.edit().putInt("AVERAGE_RESPONSE_TIME_IN_SECONDS", response.averageResponseTime).apply()

        // An empty list becomes a single placeholder item, so callers always get at least one
        // entry.
        return if (response.items.isEmpty()) {
            Collections.singletonList<Ticket>(NoTicketsItem())
        } else ticketMapper.map(response.items)

    }

    suspend fun uploadWithImage(
        topic: String,
        email: String,
        message: String,
        imageUri: Uri,
        context: Context
    ): Boolean {
        val body = Utils.readFileAsString(imageUri, context)
        return remote.submit(remote.api.uploadWithImage(topic, email, message, userToken, body), remote.dispatcher)
    }

    suspend fun uploadImage(message: String, imageUri: Uri, context: Context): Boolean {
        val body = Utils.readFileAsString(imageUri, context)
        return remote.submit(remote.api.uploadImage(deviceId, message, userToken, body), remote.dispatcher)
    }

}
