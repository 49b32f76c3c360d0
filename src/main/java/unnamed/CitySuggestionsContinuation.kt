package unnamed

suspend fun LocationViewModel.getCitySuggestions() {
    val rConn = dataSource.fetchCitySuggestions(iso, city)
    // Loading is cleared before branching, so it ends on both success and failure.
    loadingState.a(false)
    if (rConn is Result2.Success) {
        this.locations.a(rConn.data)
    } else if (rConn is Result2.Failure) {
        locations.a(emptyList())
        Extensions.showMessage(getApplication(), rConn.error)
    }
}
