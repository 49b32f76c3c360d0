/*
 * Changes the user's gender through the repository and shows progress on the state created for the
 * fragment: first Loading, then Success with the returned data or Error.
 */
package unnamed

import androidx.fragment.app.Fragment

suspend fun ChooseGenderViewModel.changeGender(fragment: Fragment, isMale: Boolean) {
    val state = createState(fragment)
    // Loading is set at once, while each outcome below is posted, so observers see Loading before
    // either result.
    state.genderState.value = ChangeGenderState.Loading
    when (val result = repository.changeGender(isMale)) {
        is Result2.Success -> {
            state.genderState.postValue(ChangeGenderState.Success(result.data))
        }
        is Result2.Failure -> {
            state.genderState.postValue(ChangeGenderState.Error(result.error))
        }
    }
}
