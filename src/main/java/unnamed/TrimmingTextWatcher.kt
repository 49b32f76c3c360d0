/*
 * Sends every edit, trimmed of surrounding whitespace, to the fragment's view model as the city.
 */
package unnamed

import android.text.Editable

class TrimmingTextWatcher(private val fragment: MyProfileLocationFragment) : TextWatcherAdapter() {

  override fun afterTextChanged(editable: Editable) {
    val viewModel = fragment.viewModel
    viewModel.setCity(editable.toString().trim())
  }
}
