package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import mix.mixupload.R

/**
 * The app's spinners take its pink.
 */
fun ProgressBar.setupProgress() {
    indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.chewy_pink_5))
}

/**
 * Shows the image at url, and the placeholder until it is there or when there is no url.
 */
fun ImageView.loadImage(url: String?, placeholder: Int) {
    ViewUtils.loadImage(this, url, placeholder)
}

/**
 * A short toast; a null message shows an empty one.
 */
fun Context.showMessage(message: String?) {
    Toast.makeText(this, message ?: "", Toast.LENGTH_SHORT).show()
}
