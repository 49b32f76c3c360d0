package unnamed

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mix.mixupload.presentation.login.LoginActivity

/** The url-name change that MyProfileViewModel debounces. */
fun changeUrlNameBlock(viewModel: MyProfileViewModel, urlName: String, host: FragmentActivity): suspend CoroutineScope.() -> Unit =
    { viewModel.changeUrlName(urlName, host) }

/** The display-name change that MyProfileViewModel debounces. */
fun changeNameBlock(viewModel: MyProfileViewModel, name: String): suspend CoroutineScope.() -> Unit =
    { viewModel.changeNameCoroutine(name) }

/** Loads the profile, then its favourite genres' names; loading ends either way. */
fun launchLoadProfile(viewModel: MyProfileViewModel): Job = viewModel.viewModelScope.launch {
    when (val result = viewModel.userSession.getProfile()) {
        is CheckResult.Success -> {
            viewModel.profileEvents.postValue(result.data)
            val styleParts = SessionManager.getAuthResponse().styleParts.orEmpty()
            viewModel.genreEvents.postValue(GenresPayload(result.data.styles.mapNotNull { styleParts[it]?.name }))
        }
        is CheckResult.Failure -> Toast.makeText(viewModel.application, result.msg, Toast.LENGTH_SHORT).show()
    }
    viewModel.loadingEvents.postValue(false)
}

fun launchUploadPhoto(viewModel: MyProfileViewModel, uri: Uri, host: FragmentActivity): Job =
    viewModel.viewModelScope.launch { ChangePhotoCoroutine(viewModel, uri, host).run() }

/** Removes the avatar; the profile without it is posted and the drawer rebuilt. */
fun launchDeletePhoto(viewModel: MyProfileViewModel, host: FragmentActivity): Job = viewModel.viewModelScope.launch {
    when (val result = viewModel.userSession.deletePhoto()) {
        is CheckResult.Success -> {
            viewModel.profileEvents.postValue(result.data)
            viewModel.navigateToProfile(host)
        }
        is CheckResult.Failure -> Toast.makeText(viewModel.application, result.msg, Toast.LENGTH_SHORT).show()
    }
}

/** Signs out on the server and on the device, then goes back to the sign-in screen. */
fun launchLogout(viewModel: MyProfileViewModel, host: FragmentActivity): Job = viewModel.viewModelScope.launch {
    when (val result = viewModel.userSession.logout(host)) {
        is Result2.Success -> {
            host.startActivity(Intent(host, LoginActivity::class.java))
            host.finish()
        }
        is Result2.Failure -> Toast.makeText(viewModel.application, result.error, Toast.LENGTH_SHORT).show()
    }
}
