package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

/**
 * Shows the recovery's state: progress while the call runs, then a dialog with the message (its
 * OK leaves the screen) or with the error.
 */
public final class RecoverStateObserver implements Observer<DialogOptions> {
    public final RecoverPasswordFragment fragment;

    public RecoverStateObserver(RecoverPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(DialogOptions options) {
        View progressBar = fragment.findCachedView(ViewIds.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(options instanceof DialogOptions.Loading ? View.VISIBLE : View.GONE);
        }
        Context context = fragment.getContext();
        if (context == null || options == null || options instanceof DialogOptions.Loading) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
        if (options instanceof DialogOptions.Message2) {
            builder.setMessage(((DialogOptions.Message2) options).getText())
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> fragment.navigateBack());
        } else {
            builder.setMessage(((DialogOptions.Error) options).getText())
                    .setPositiveButton(android.R.string.ok, null);
        }
        builder.show();
    }
}
