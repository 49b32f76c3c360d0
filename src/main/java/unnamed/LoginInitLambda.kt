package unnamed

import mix.mixupload.presentation.login.LoginActivity
import mix.mixupload.presentation.main.MainActivity

class LoginInitLambda
	(private val viewModel: LoginViewModel,
	 private val activity: LoginActivity) {

	suspend operator fun invoke() {
		// Success opens the main screen and closes login. Failed keeps the login screen.
		when (val outcome = viewModel.repository
			.checkConnection(activity)) {
			is Result3.Success ->
				activity.startActivity(MainActivity.createIntent(activity))
					.also { activity.finish() }

			is Result3.Failed -> {
				// A null or empty message is not posted, but loading is hidden either way.
				if (!outcome.message.isNullOrEmpty()) viewModel.errorMessage().postValue(outcome.message)
				viewModel.hideLoading()
			}
		}
	}
}
