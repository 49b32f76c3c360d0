package unnamed

import androidx.fragment.app.FragmentActivity

class BuyMobileSubscriptionCoroutine(private val viewModel: SubscriptionViewModel, private val host: FragmentActivity) {
    suspend fun invokeSuspend() {
        // Loading is posted first. A result that is not a PurchaseResult throws
        // ClassCastException.
        viewModel.subscriptionEvents.postValue(SubscriptionEvent.Loading)
        val result = viewModel.premiumInteractor
            .refreshPremiumState(host)
        viewModel.handleResult((result as PurchaseResult), host)
    }
}
