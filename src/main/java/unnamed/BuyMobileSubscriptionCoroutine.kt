/*
 * After Loading, refreshes premium state for the host activity and hands the result and host to
 * handleResult.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class BuyMobileSubscriptionCoroutine(private val viewModel: SubscriptionViewModel, private val host: FragmentActivity) {
    suspend fun invokeSuspend() {
        // Loading is posted first.
        viewModel.state.postValue(SubscriptionEvent.Loading)
        val result = viewModel.interactor
            .refreshPremiumState(host)
        viewModel.handleResult(result, host)
    }
}
