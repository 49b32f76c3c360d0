package unnamed

import android.content.Context
import android.widget.Toast

/**
 * A short toast with the text of a string resource.
 */
fun showToast(context: Context, resId: Int) {
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}

/**
 * A short toast with an error message; a null message shows an empty one.
 */
fun showError(context: Context, message: String?) {
    Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
}
