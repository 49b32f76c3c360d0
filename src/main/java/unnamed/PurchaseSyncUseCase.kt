/*
 * Sends the saved purchase data with the user token, then clears it and resets the low-quality
 * flag.
 */
package unnamed

class PurchaseSyncUseCase(
    private val repository: PurchaseRemoteSource,
    private val prefs: PreferenceStore
) {
    suspend fun syncPurchaseData(): Boolean {
        val token = prefs.getString("USER_TOKEN_V3_1")
        val purchaseData = prefs.getString("SAVED_PURCHASE_DATA_KEY") ?: ""
        val request = repository.requestBuilder.build(token, purchaseData)
        repository.send(request, repository.service)
        // These run only after send returns, so a throwing send keeps the saved data.
        prefs.sharedPreferences.edit().putString("SAVED_PURCHASE_DATA_KEY", "").apply()
        prefs.sharedPreferences.edit().putBoolean("USER_CHOOSE_TRACK_LOW_QUALITY", false).apply()
        return true
    }
}
