package unnamed;

import android.widget.CompoundButton;

/**
 * Choosing the first item (index 0) is the model's success, the second (index 1) its failure;
 * the dialog closes once a choice is made.
 */
public final class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final ChooseOneItemDialog<?> dialog;

    public RadioCheckedListener(int index, ChooseOneItemDialog<?> dialog) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            if (index == 0) {
                dialog.getViewModel().onSuccess(dialog);
            } else {
                dialog.getViewModel().onFailure(dialog);
            }
            dialog.dismiss();
        }
    }
}
