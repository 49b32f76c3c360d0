/*
 * Backs the create-ticket screen. initInteractor must run first: it sets the lateinit repository,
 * restores or resets the photo URI and fills the topic list. The form fields are checked by
 * validateForm and submitTicket. A picked image flows from pickImage's chooser through
 * onImagePicked into photoUriLiveData, and the URI survives recreation through onSaveState's
 * bundle.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mix.mixupload.R

class TicketCreateViewModel(app: Application) : TrackViewModel3(app) {

    /**
     * Set by initInteractor; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var interactor: TicketRepository
    var photoUri: Uri? = null
    private val topicsLiveData: MutableLiveData<Array<String>> = MutableLiveData()
    private val photoUriLiveData: MutableLiveData<Uri?> = MutableLiveData()
    @JvmField val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val formValidLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun getPhotoUriLiveData(): MutableLiveData<Uri?> {
        return photoUriLiveData
    }
    fun getInteractorName(): String {
        val aClass = interactor.name()
        return aClass.toString()
    }

    fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return loadingLiveData
    }

    /** Whether the form is complete, so the ticket can be sent. */
    fun getError(): MutableLiveData<Boolean> {
        return formValidLiveData
    }

    fun getTopicsLiveData(): MutableLiveData<Array<String>> {
        return topicsLiveData
    }

    fun clearPhotoUri() {
        photoUri = null
        photoUriLiveData.value = photoUri
    }

    override fun onSaveState(bundle: Bundle) {
        // The key matches the one read back in initInteractor.
        bundle.putParcelable("photoUri", photoUri)
    }



    fun initInteractor(bundle: Bundle?) {
        interactor = ServiceLocator.getTicketRepository()
        // A null bundle means a fresh screen, so the current-screen preference is recorded;
        // otherwise the photo URI is restored from saved state.
        if (bundle == null) {
            SessionManager.getPrefManager().sharedPreferences.edit()
                .putString("CURRENT_SCREEN_NAME_2.6.1", "CREATE_TICKET_SCREEN_KEY").apply()
        } else {
            photoUri = bundle.getParcelable("photoUri")
        }
        photoUriLiveData.value = photoUri
        // Fill the topic list from the stored topics, or with a placeholder when none are stored
        val topicSource = interactor.ticketTopics
        // The cache is filled only while it is empty; the placeholder keeps it non-empty, so later
        // calls skip this branch.
        if (topicSource.cache.isEmpty()) {
            val stringSet: Collection<String> = topicSource.preferences.sharedPreferences
                .getStringSet("TICKETS_TOPICS_KEY", emptySet()) ?: emptySet()
            if (stringSet.isEmpty()) {
                topicSource.cache.add("undefined topic")
            } else {
                topicSource.cache.addAll(stringSet)
            }
        }

        topicsLiveData.value = topicSource.cache.toTypedArray()
    }

    fun validateForm(str: String?, str2: String, str3: String) {
        // Only the first field may be null; for example (null, "a", "b") gives false and ("x",
        // "a", "b") gives true.
        val z = !str.isNullOrEmpty() && str2.isNotEmpty() && str3.isNotEmpty()
        formValidLiveData.value = z
    }

    fun submitTicket(str: String?, str2: String, str3: String) {
        // This is the same check as validateForm; an incomplete form only clears the loading flag
        // and sends nothing.
        if (!str.isNullOrEmpty() && str2.isNotEmpty() && str3.isNotEmpty()) {
            val viewModel = this
            viewModelScope.launch {
                createTicket(viewModel, str, str2, str3)
            }
        } else {
            loadingLiveData.value = false
        }
    }

    fun pickImage(fragment: CreateTicketFragment) {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = "android.intent.action.GET_CONTENT"
        val createChooser = Intent.createChooser(intent, "Select Picture")
        // 555 is passed as the request code, so the fragment's result handling must match on it.
        fragment.startActivityForResult(Intent(createChooser), 555)
    }

    fun onImagePicked(intent: Intent?) {
        // A cancelled pick or missing data leaves the current photo unchanged.
        val data = intent?.data
        if (data != null) {
            photoUri = data
            val mutableLiveData = photoUriLiveData
            val uri = photoUri
            mutableLiveData.postValue(uri)
        }
    }

    fun resolveFileName(context: Context, uri: Uri): String? {
        // Any exception clears the photo URI, passes the generic error string to bQ.d and returns
        // null.
        return try {
            bQ.a(context, uri).name
        } catch (e: Exception) {
            clearPhotoUri()
            bQ.d(application, R.string.generic_error_message)
            null
        }
    }
    companion object {
        fun applicationOf(viewModel: TicketCreateViewModel) = viewModel.application
        fun interactorOf(viewModel: TicketCreateViewModel) = viewModel.interactor
        fun photoUriOf(viewModel: TicketCreateViewModel): Uri? = viewModel.photoUri
    }
}
