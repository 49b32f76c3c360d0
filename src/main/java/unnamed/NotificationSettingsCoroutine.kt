package unnamed

/**
 * Only the language code varies; the shared request parameters are added on every call.
 */
suspend fun ProfileRemoteService.getNotificationSettings(languageCode: String) = cloudDataStore.fetchNotificationSettings(languageCode, commonRequestParams())
