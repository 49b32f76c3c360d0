/*
 * Posts Loading, checks plan access through the interactor for the given type, then passes the
 * result to handleResult.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

suspend fun buyPro(
  viewModel: SubscriptionViewModel,
  type: Int,
  purchaseRequest: FragmentActivity,
) {
  viewModel.state.postValue(SubscriptionEvent.Loading)
  val interactor = viewModel.interactor
  val result = interactor.checkPlanAccess(type, purchaseRequest)
  viewModel.handleResult(result, purchaseRequest)
}
