package unnamed

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

/** Sends the gender chosen on my profile and keeps the state of that request. */
class ChooseGenderViewModel(application: Application) : AndroidViewModel(application) {

    val genderState = MutableLiveData<ChangeGenderState>()

    val repository: GenderRepository
        get() = ServiceLocator.getBookInteractor()

    /** The model of the fragment that chose the gender, which its views observe. */
    fun createState(fragment: Fragment): ChooseGenderViewModel =
        ViewModelProvider(fragment).get(ChooseGenderViewModel::class.java)
}
