package unnamed

fun getSubscribableList(
  repository: FeedSettingsCloudDataStore,
  settingsKey: String,
  country: String,
  locale: String,
): Call<SubscribableListDTO> {
  // The access token comes from settingsKey. version is always "2".
  return repository.api.getSubscribableList(
    accessToken = repository.settingsKeyFor(settingsKey),
    locale = country,
    timezoneOffset = locale,
    version = "2"
  )
}
