/*
 * Observes the restore-password state: the progress bar is visible only for Loading, and every
 * other state opens a non-cancelable dialog whose OK either runs DialogDismissClickListener for
 * Message2 or only closes it for Error.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

/**
 * Shows the restore-password screen's state: progress while the call runs, then a dialog with the
 * message (its OK goes on to sign-in) or with the error.
 */
public final class DialogOwner implements Observer<DialogOptions> {
    public final RestorePasswordFragment fragment;

    public DialogOwner(RestorePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(DialogOptions options) {
        View progressBar = fragment.findViewCached(ViewIds.progressBar);
        // A missing progress bar is skipped, and the dialog still shows.
        if (progressBar != null) {
            progressBar.setVisibility(options instanceof DialogOptions.Loading ? View.VISIBLE : View.GONE);
        }
        Context context = fragment.getContext();
        // Loading stops here after showing progress; a detached fragment has no context, so no
        // dialog is built.
        if (context == null || options instanceof DialogOptions.Loading) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
        if (options instanceof DialogOptions.Message2) {
            builder.setMessage(((DialogOptions.Message2) options).getText())
                    .setPositiveButton(android.R.string.ok, new DialogDismissClickListener(this, options));
        } else {
            // Loading returned above, so of the sealed subtypes only Error reaches this cast.
            builder.setMessage(((DialogOptions.Error) options).getText())
                    .setPositiveButton(android.R.string.ok, null);
        }
        builder.show();
    }
}
