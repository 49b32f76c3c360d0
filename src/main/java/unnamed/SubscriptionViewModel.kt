package unnamed

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The subscription screen: loads the plans and the user's status, and starts a purchase of the
 * mobile plan or of the chosen PRO period. Every purchase goes through the store and is checked
 * there; a completed one reloads the status.
 */
class SubscriptionViewModel(application: Application) : TrackViewModel3(application) {

    @JvmField val state = MutableLiveData<SubscriptionEvent>()

    lateinit var interactor: PremiumPlanInteractor

    /** The PRO period chosen on the seek bar, in months. */
    var selectedMonths = 1

    private var host: WeakReference<FragmentActivity>? = null

    fun getState(): MutableLiveData<SubscriptionEvent> = state

    fun initialize(bundle: Bundle?, context: Context?) {
        val graph = ServiceLocator.getGraph()
        interactor = graph.uploadTask
            ?: PremiumPlanInteractor(SessionManager.getResourceManager(), BillingHelper(SessionManager.getPrefManager()))
                .also { graph.uploadTask = it }
        host = (context as? FragmentActivity)?.let { WeakReference(it) }
        load()
    }

    /** Reads the plans and the status again, while the screen's activity is there. */
    fun load() {
        val activity = host?.get() ?: return
        viewModelScope.launch { SubscriptionGetDataCoroutine(this@SubscriptionViewModel, activity)() }
    }

    fun selectPeriod(months: Int) {
        selectedMonths = months
    }

    fun startPurchase(activity: FragmentActivity) {
        viewModelScope.launch { BuyMobileSubscriptionCoroutine(this@SubscriptionViewModel, activity).invokeSuspend() }
    }

    fun buyPro(activity: FragmentActivity) {
        viewModelScope.launch { buyPro(this@SubscriptionViewModel, selectedMonths, activity) }
    }

    fun handleResult(result: AccessResult, activity: FragmentActivity) {
        when (result) {
            is AccessResult.Granted -> viewModelScope.launch { SubscriptionGetDataCoroutine(this@SubscriptionViewModel, activity)() }
            is AccessResult.NoPlan -> state.postValue(SubscriptionEvent.Empty)
            is AccessResult.Error -> state.postValue(SubscriptionEvent.Failed(result.message))
        }
    }
}
