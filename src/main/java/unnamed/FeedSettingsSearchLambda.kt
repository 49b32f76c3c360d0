/*
 * On invoke, loads filters matching the query via filterManager and posts the result to
 * searchResults.
 */
package unnamed

class FeedSettingsSearchLambda
	(private val viewModel: FeedSettingsViewModel,
	 private val query: String) {
	suspend operator fun invoke() {
		viewModel
			.searchResults
			.postValue(viewModel
				.filterManager
				.loadFilters(query))
	}
}
