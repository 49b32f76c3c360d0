/*
 * Writes a chosen country or city into its field, picked by the index given at construction. Any
 * other index does nothing.
 */
package unnamed;

import android.widget.EditText;

import androidx.lifecycle.Observer;

/**
 * Shows the chosen country (index 0) or city (index 1) in its field without searching for it again.
 */
public final class ObserverAdapter2 implements Observer<String> {
    public final int index;
    public final MyProfileLocationFragment fragment;

    public ObserverAdapter2(int index, MyProfileLocationFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String text) {
        if (index == 0) {
            EditText countryEditText = (EditText) fragment.findViewCached(ViewIds.countryEditText);
            CountryWatcher watcher = MyProfileLocationFragment.getCountryWatcher(fragment);
            // Detaching the watcher first keeps setText from firing it, so the chosen name does
            // not start a new search. The watcher is attached again right after.
            countryEditText.removeTextChangedListener(watcher);
            countryEditText.setText(text);
            // Puts the cursor after the text. For example, "Germany" leaves it at position 7.
            countryEditText.setSelection(countryEditText.length());
            countryEditText.addTextChangedListener(watcher);
        } else if (index == 1) {
            EditText cityEditText = (EditText) fragment.findViewCached(ViewIds.cityEditText);
            // The city field follows the same detach, set and reattach order with its
            // TrimmingTextWatcher.
            TrimmingTextWatcher watcher = MyProfileLocationFragment.getStateObserver(fragment);
            cityEditText.removeTextChangedListener(watcher);
            cityEditText.setText(text);
            cityEditText.setSelection(cityEditText.length());
            cityEditText.addTextChangedListener(watcher);
        }
    }
}
