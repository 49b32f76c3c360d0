package unnamed

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Sends the gender chosen on my profile and keeps the state of that request. As the model of
 * ChooseGenderDialog its first choice is male, the second female.
 */
class ChooseGenderViewModel(application: Application) : BaseBillingViewModel(application) {

    val genderState = MutableLiveData<ChangeGenderState>()

    /** The gender the profile holds, which the dialog shows checked. */
    var isMale = false

    val repository: GenderRepository
        get() = ServiceLocator.getGenderRepository()

    /** The model of the fragment that chose the gender, which its views observe. */
    fun createState(fragment: Fragment): ChooseGenderViewModel =
        ViewModelProvider(fragment).get(ChooseGenderViewModel::class.java)

    override fun onSuccess(event: Fragment) {
        val screen = event.requireParentFragment()
        viewModelScope.launch { changeGender(screen, true) }
    }

    override fun onFailure(event: Fragment) {
        val screen = event.requireParentFragment()
        viewModelScope.launch { changeGender(screen, false) }
    }

    override fun isReady(): Boolean = isMale
}
