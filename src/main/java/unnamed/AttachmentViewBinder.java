/*
 * Observes the attached-file Uri of a CreateTicketFragment and switches its views to match. A null
 * Uri shows the attach button and hides the attached-file views. A non-null Uri does the reverse,
 * asks the view model for a display name, and fills in the name and an image preview only when
 * that name is non-empty.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.squareup.picasso.Picasso;

public final class AttachmentViewBinder<T> implements Observer {

    public final CreateTicketFragment fragment;

    public AttachmentViewBinder(CreateTicketFragment createTicketFragment) {
        this.fragment = createTicketFragment;
    }

    @Override
    public void onChanged(Object obj) {
        Uri uri = (Uri) obj;
        boolean isEmpty = false;
        // A null value means there is no attachment, so the user is offered the attach button
        // again.
        if (uri == null) {
            TextView attachFileButton = (TextView) this.fragment.getCachedView(ViewIds.attachFileButton);
            attachFileButton.setVisibility(View.VISIBLE);
            TextView attachedFileTextView = (TextView) this.fragment.getCachedView(ViewIds.attachedFileTextView);
            attachedFileTextView.setVisibility(View.GONE);
            ConstraintLayout attachedFileLayout = (ConstraintLayout) this.fragment.getCachedView(ViewIds.attachedFileLayout);
            attachedFileLayout.setVisibility(View.GONE);
        } else {
            TextView attachFileButton2 = (TextView) this.fragment.getCachedView(ViewIds.attachFileButton);
            attachFileButton2.setVisibility(View.GONE);
            TextView attachedFileTextView2 = (TextView) this.fragment.getCachedView(ViewIds.attachedFileTextView);
            attachedFileTextView2.setVisibility(View.VISIBLE);
            ConstraintLayout attachedFileLayout2 = (ConstraintLayout) this.fragment.getCachedView(ViewIds.attachedFileLayout);
            attachedFileLayout2.setVisibility(View.VISIBLE);
            // requireContext throws if the fragment is not attached, so this observer must only
            // fire while the fragment has a context.
            CharSequence fileName = this.fragment.getViewModel().resolveFileName(this.fragment.requireContext(), uri);
            // When the name is null or empty, the file views are still made visible but keep
            // whatever text and image they showed before.
            if (fileName == null || fileName.length() == 0) {
                isEmpty = true;
            }
            if (!isEmpty) {
                TextView attachedFileNameTextView = (TextView) this.fragment.getCachedView(ViewIds.attachedFileNameTextView);
                attachedFileNameTextView.setText(fileName);
                // Picasso loads the Uri itself into the preview ImageView, with no completion
                // callback.
                Picasso.get().load(uri).into((ImageView) this.fragment.getCachedView(ViewIds.attachedFileImageView), null);
            }
        }
    }
}
