/*
 * Builds a full-screen dialog with a title, a cancel button and two radio buttons, where
 * subclasses supply the title and label resources and the view lookup. onViewCreated fills in the
 * texts, then preselects one button from the view model's ready flag. After that it attaches
 * change listeners tagged 0 and 1.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Base dialog that allows user to choose one out of two items.
 */
public abstract class ChooseOneItemDialog<T extends BaseBillingViewModel> extends BaseViewModelDialogFragment<T> {

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((TextView) findViewById(ViewIds.cancelButton)).setOnClickListener(new CancelClickListener(this));

    ((TextView) findViewById(ViewIds.titleTextView)).setText(getTitleResId());
    ((RadioButton) findViewById(ViewIds.firstRadiobutton)).setText(getFirstRadioLabel());
    ((RadioButton) findViewById(ViewIds.secondRadiobutton)).setText(getSecondRadioLabel());
    // The two buttons get opposite states, so exactly one starts checked: ready selects the first,
    // not ready the second.
    boolean value = getViewModel().isReady();
    ((RadioButton) findViewById(ViewIds.firstRadiobutton)).setChecked(value);
    ((RadioButton) findViewById(ViewIds.secondRadiobutton)).setChecked(!value);
    ((RadioButton) findViewById(ViewIds.firstRadiobutton)).setOnCheckedChangeListener(new RadioCheckedListener(0, this));
    ((RadioButton) findViewById(ViewIds.secondRadiobutton)).setOnCheckedChangeListener(new RadioCheckedListener(1, this));
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  @Override
  public int getLayoutId() {
    return mix.mixupload.R.layout.fragment_choose_one_item_dialog;
  }

  @Override
  public boolean isFullScreen() {
    return true;
  }

  /**
   * Nothing to do here, because all view wiring happens in onViewCreated.
   */
  @Override
  public void setupViews() {

  }

  public abstract int getTitleResId();

  public abstract int getFirstRadioLabel();

  public abstract int getSecondRadioLabel();

  public abstract View findViewById(int id);



}
