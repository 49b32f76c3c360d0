/*
 * Watches the uri attached to the reply. A resolved file name replaces the attach button's label
 * and reveals the remove button. No name restores the label and hides the remove button.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import mix.mixupload.R;

/**
 * Shows the image attached to the reply by its file name, with the button that removes it.
 */
public final class AttachedImageObserver implements Observer<Uri> {
    public final TicketDetailsFragment fragment;

    public AttachedImageObserver(TicketDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Uri uri) {
        TextView attachFileButton = (TextView) fragment.findCachedView(ViewIds.attachFileButton);
        // A null uri skips the lookup, and a null name from the view model counts the same way, as
        // nothing attached.
        String name = uri == null ? null : fragment.getViewModel().getFileName(fragment.requireContext(), uri);
        if (name == null) {
            attachFileButton.setText(R.string.attach_file);
            fragment.findCachedView(ViewIds.removeAttachedImageButton).setVisibility(View.GONE);
        } else {
            attachFileButton.setText(name);
            fragment.findCachedView(ViewIds.removeAttachedImageButton).setVisibility(View.VISIBLE);
        }
    }
}
