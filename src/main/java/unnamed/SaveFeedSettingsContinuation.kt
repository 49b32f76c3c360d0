package unnamed

import mix.mixupload.R

/**
 * Saves the feed settings: when the filter style was changed, the selected filters are stored;
 * otherwise the filter flags are updated and the screen is closed on success.
 */
suspend fun saveFeedSettings(viewModel: FeedSettingsViewModel,
                                 selectedFilters: ArrayList<StyleFilter>,
                                 filtersToSave: ArrayList<StyleFilter>) {
    // when the filter style was not changed, only update filters:
    if (!viewModel.filterStyleChanged) {

        viewModel.loadingLiveData.postValue(true)

        val result = viewModel.filterManager
            .updateFilterFlags(filtersToSave)

        // Unlike postValue, assigning value takes effect at once and must happen on the main
        // thread.
        viewModel.loadingLiveData.value = false

        when (result) {
            is Result2.Success -> {
                // The success value is a Boolean: false keeps the screen open and shows the
                // empty-settings message.
                if (result.data) {
                    viewModel.finish()
                } else {
                    showToast(viewModel.context, R.string.feed_settings_empty_message)
                }
            }
            is Result2.Failure -> {
                showError(viewModel.context, result.error)
            }
        }

        // when the filter style was changed, save the selected filters:
    } else {
        // Only this branch uses selectedFilters; the flag is then reset, so the next save takes
        // the update-flags path.
        viewModel.filterManager
            .playlistRepository.saveStyleFilters(selectedFilters)

        // reset this flag after saving
        viewModel.filterStyleChanged = false

        // once the style has been changed, clear the stored style preference:
        viewModel.clearPreference("FEED_FILTER_STYLE_ID")
    }
}
