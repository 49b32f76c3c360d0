/*
 * Observes a string value and sets the checked state of both radio buttons by matching it through
 * Texts.matches, then attaches a fresh change listener to each button.
 */
package unnamed;

import android.widget.RadioButton;
import androidx.lifecycle.Observer;

public final class RadioButtonBinder<T> implements Observer {
    public final RadioView view;

    @Override
    public void onChanged(Object value) {
        // The value must be a String or the cast fails; each change replaces both listeners with
        // new ones.
        String accountId = (String) value;
        ((RadioButton) this.view.findCachedView(ViewIds.firstRadiobutton)).setChecked(Texts.matches(accountId, "", true));
        ((RadioButton) this.view.findCachedView(ViewIds.secondRadiobutton)).setChecked(Texts.matches(accountId, "", true));
        ((RadioButton) this.view.findCachedView(ViewIds.firstRadiobutton)).setOnCheckedChangeListener(new CheckedChangeListener(0, this));
        ((RadioButton) this.view.findCachedView(ViewIds.secondRadiobutton)).setOnCheckedChangeListener(new CheckedChangeListener(1, this));
    }

    public RadioButtonBinder(RadioView view) {
        this.view = view;
    }
}
