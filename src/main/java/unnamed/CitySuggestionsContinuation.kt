/*
 * Fetches city suggestions for the model's iso and city, clears loading, then publishes the list,
 * or an empty list and a toast.
 */
package unnamed

import android.widget.Toast

suspend fun LocationViewModel.getCitySuggestions() {
    val rConn = dataSource.fetchCitySuggestions(iso, city)
    loading.value = false
    if (rConn is Result2.Success) {
        this.locations.value = rConn.data
    } else if (rConn is Result2.Failure) {
        locations.value = emptyList()
        Toast.makeText(application, rConn.error, Toast.LENGTH_SHORT).show()
    }
}
