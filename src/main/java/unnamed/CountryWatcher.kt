package unnamed

import android.text.Editable

/** Searches the countries for the text typed in the country field. */
class CountryWatcher(private val fragment: MyProfileLocationFragment) : TextWatcherAdapter() {

  override fun afterTextChanged(editable: Editable) {
    fragment.viewModel.setCountry(editable.toString().trim())
  }
}
