package unnamed

import androidx.lifecycle.MutableLiveData

/** Whether a user is signed in, for whoever watches it. */
object AuthStateHolder {
    private val authState = MutableLiveData<Boolean>()

    @JvmStatic
    fun authStateLive(): MutableLiveData<Boolean> = authState
}
