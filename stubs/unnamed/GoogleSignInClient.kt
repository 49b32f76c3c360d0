package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.tasks.Task

/**
 * Stand-in for Play services' GoogleSignInClient and the pieces of its sign-out that the app calls
 * (authContext, AppLogger, ImmediateStatusResult, SignOutCall, PendingResultTasks). Google sign-in
 * is an outside service, not rebuilt here: with no Play services on the device the client signs
 * out locally (mode 3), clearing the Google account that sign-in stored.
 */
class GoogleSignInClient(val context: Context) {
    val client = SignOutClient()

    fun authState(): Int = 3
}

/** The sign-in client of an activity. */
fun FragmentActivity.authContext(): GoogleSignInClient = GoogleSignInClient(this)

/** Runs a sign-out call: with no Play services it completes at once with success. */
class SignOutClient {
    fun execute(call: SignOutCall): BasePendingResult<Status> = call.also { it.a(Status.a) }
}

/** A sign-out whose status is set locally. */
class ImmediateStatusResult(val client: SignOutClient) : BasePendingResult<Status>()

/** The sign-out call to Play services. */
class SignOutCall(val client: SignOutClient) : BasePendingResult<Status>()

/** Stand-in for Play services' sign-in logger: log writes to the log; start clears the stored account. */
class AppLogger {
    fun log(message: String) {
        android.util.Log.d("GoogleSignIn", message)
    }

    companion object {
        @JvmField
        val instance = AppLogger()

        @JvmStatic
        fun start(context: Context) {
            context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE).edit().clear().apply()
        }
    }
}

/** Stand-in for Play services' PendingResultUtil: a pending result as a Task. */
object PendingResultTasks {
    @JvmStatic
    fun convert(result: BasePendingResult<*>): Task<Void?> {
        val task = TaskImpl<Void?>()
        task.setResult(null)
        return task
    }
}
