/*
 * Builds a Handler for a looper and prefers an asynchronous one, then wraps the main looper's
 * handler as a coroutine dispatcher named "Main". On API 28 and later it calls createAsync by
 * reflection; on older versions it tries the hidden three-argument constructor and falls back to a
 * plain Handler.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher as Scheduler
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    fun createHandler(looper: Looper, async: Boolean): Handler {
        return when {
            // createAsync is static, so invoke is given a null receiver.
            async && Build.VERSION.SDK_INT >= 28 -> {
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java,
                ).invoke(null, looper) as Handler
            }

            async -> {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java,
                    )
                    // The arguments follow the constructor signature looked up above: a null
                    // callback and the async flag set to true.
                    constructor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }

            else -> Handler(looper)
        }
    }

    /**
     * runCatching turns any failure, including reflection errors, into a null value instead of
     * failing object initialization.
     */
    val value: Scheduler? = runCatching {
        createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher("Main")
    }.getOrNull()
}
