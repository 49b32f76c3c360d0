package unnamed

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Password recovery from the profile's password screen: mails a new password to the address. */
class RecoverPasswordViewModel(application: Application) : BaseViewModel2(application) {

    val interactor: AuthRepository2 = ServiceLocator.getComponent().getApi()
    val stringResolver: StringResolver = SessionManager.getResourceManager()
    val messageLiveData = MutableLiveData<DialogOptions>()

    fun getResultLiveData(): MutableLiveData<DialogOptions> = messageLiveData

    /** Nothing is kept beyond the view model itself, which outlives the fragment's recreation. */
    fun restoreState(savedState: Bundle?) {
    }

    fun recover(email: String) {
        viewModelScope.launch { restorePassword(email) }
    }
}
