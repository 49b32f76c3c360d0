package unnamed

/**
 * Only the token varies; the language is added on every call.
 */
suspend fun AccountRemoteSource.getNotificationSettings(token: String): SubscribeResponse {
    SessionManager.ensureOnline()
    return api.getSubscribe(token, lang).await()
}
