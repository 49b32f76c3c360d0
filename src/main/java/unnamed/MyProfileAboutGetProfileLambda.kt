/*
 * Fetches the profile through the view model's repository and publishes its state to
 * profileResult: Loading first, then Success with the data or Error with the message.
 */
package unnamed

class MyProfileAboutGetProfileLambda(
    private val viewModel: MyProfileAboutViewModel
) {
    suspend operator fun invoke() {
        viewModel.profileResult().value =
            Result.Loading.INSTANCE
        val interactor = viewModel.repository()
        val ha = interactor.getProfile()
        // Any other CheckResult subtype posts nothing, which leaves Loading in place.
        if (ha is CheckResult.Success)
            viewModel.profileResult()
                .postValue(Result.Success(ha.data))
        else if (ha is CheckResult.Failure) {
            Result.Error(ha.msg)
                .also { viewModel.profileResult().postValue(it) }
        }
    }
}
