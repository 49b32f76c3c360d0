package unnamed

import androidx.fragment.app.FragmentActivity

suspend fun buyPro(
  viewModel: SubscriptionViewModel,
  type: Int,
  purchaseRequest: FragmentActivity,
) {
  viewModel. events.post(SubscriptionEvent.Loading)
  // Loading is posted before the suspending access check, so progress shows while it runs.
  val interactor = viewModel.premiumPlanInteractor
  val result = interactor.checkPlanAccess(type, purchaseRequest)
  viewModel.handleResult(result, purchaseRequest)
}
