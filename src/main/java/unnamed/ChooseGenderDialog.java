/*
 * Fills ChooseOneItemDialog's hooks for the gender choice. The dialog's title and both radio
 * labels come from string resources, views are looked up in the dialog's own view, and its model
 * is ChooseGenderViewModel.
 */
package unnamed;

import android.view.View;

/**
 * Lets the user of my profile choose male or female.
 */
public final class ChooseGenderDialog extends ChooseOneItemDialog<ChooseGenderViewModel> {

    @Override
    public int getTitleResId() {
        return mix.mixupload.R.string.gender;
    }

    @Override
    public int getFirstRadioLabel() {
        return mix.mixupload.R.string.gender_male;
    }

    @Override
    public int getSecondRadioLabel() {
        return mix.mixupload.R.string.gender_female;
    }

    /**
     * requireView throws while the dialog has no view.
     */
    @Override
    public View findViewById(int id) {
        return requireView().findViewById(id);
    }

    /**
     * A fixed string, apart from the resource title.
     */
    @Override
    public String getTitle() {
        return "ChooseGenderDialog";
    }

    @Override
    public Class<ChooseGenderViewModel> getViewModelClass() {
        return ChooseGenderViewModel.class;
    }

    @Override
    public boolean usesActivityViewModel() {
        return true;
    }
}
