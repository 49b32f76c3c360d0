/*
 * Uploads a new profile photo through the user session. On success it posts the returned data to
 * profileEvents and navigates to the profile screen.
 */
package unnamed

import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

class ChangePhotoCoroutine(
    private val viewModel: MyProfileViewModel,
    private val photoUri: Uri,
    private val callback: FragmentActivity
) {

    suspend fun run() {
        val result = viewModel.userSession.updatePhoto(photoUri, viewModel.application)

        when (result) {
            is CheckResult.Success -> {
                (viewModel.profileEvents as MutableLiveData<Any?>).postValue(result.data)

                viewModel.navigateToProfile(callback)
            }
            is CheckResult.Failure -> {
                // A failure shows its message as a short toast.
                Toast.makeText(viewModel.application, result.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
