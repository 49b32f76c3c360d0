package unnamed

import androidx.fragment.app.FragmentActivity

class SubscriptionGetDataCoroutine(
	private val viewModel: SubscriptionViewModel,
	private val params: FragmentActivity,
) {


	suspend operator fun invoke() {
		// Assigned directly, so this must run on the main thread; results are posted.
		viewModel.state.value = Loading

		when (val result = viewModel.planInteractor.loadPremiumPlans(params)) {
			is Result.Success -> viewModel.state.postValue(Loaded(result.data))
			is Result.Failure -> viewModel.state.postValue(Failed(result.exception))
		}
	}

}
