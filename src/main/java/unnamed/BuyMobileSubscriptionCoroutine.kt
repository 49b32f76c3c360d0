package unnamed

class BuyMobileSubscriptionCoroutine(private val viewModel: SubscriptionViewModel, private val host: FragmentHost) {
    suspend fun invokeSuspend() {
        // Loading is posted first. A result that is not a PurchaseResult throws
        // ClassCastException.
        viewModel.subscriptionEvents.postValue(SubscriptionEvent.Loading)
        val result = viewModel.premiumInteractor
            .refreshPremiumState(host)
        viewModel.handleResult((result as PurchaseResult), host)
    }
}
