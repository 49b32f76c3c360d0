package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final RadioView radioView;

    @Override
    public final void onClick(View v) {
        radioView.onActionClicked();
    }

    public ActionClickListener(RadioView radioView) {
        this.radioView = radioView;
    }
}
