package unnamed

import androidx.fragment.app.Fragment

suspend fun ChooseGenderViewModel.changeGender(fragment: Fragment, isMale: Boolean) {
    val state = createState(fragment)
    // Loading is set before the request. Either outcome then replaces it with Success or Error.
    state.genderState.b(ChangeGenderState.Loading)
    when (val result = repository.changeGender(isMale)) {
        is Result2.Success -> {
            state.genderState.a(ChangeGenderState.Success(result.data))
        }
        is Result2.Failure -> {
            state.genderState.a(ChangeGenderState.Error(result.message))
        }
    }
}
