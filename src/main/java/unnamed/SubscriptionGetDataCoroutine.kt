/*
 * Loads premium plans for an activity and moves the subscription state from Loading to Loaded or
 * Failed.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class SubscriptionGetDataCoroutine(
	private val viewModel: SubscriptionViewModel,
	private val params: FragmentActivity,
) {


	suspend operator fun invoke() {
		// This assigns value directly, so the call must start on the main thread. The results use
		// postValue.
		viewModel.state.value = SubscriptionEvent.Loading

		when (val result = viewModel.interactor.loadPremiumPlans(params)) {
			is Result2.Success -> viewModel.state.postValue(SubscriptionEvent.Loaded(result.data))
			is Result2.Failure -> viewModel.state.postValue(SubscriptionEvent.Failed(result.error))
		}
	}

}
