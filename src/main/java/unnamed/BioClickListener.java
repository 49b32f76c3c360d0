/*
 * Routes clicks from the profile-bio screen to its fragment and view model, with actionId choosing
 * the action: 0 navigates back, 1 retries with the raw bio text, and 2 saves the trimmed bio text.
 * target must be a ProfileBioFragment for all three ids, or the cast fails.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.text.StringsKt;

public final class BioClickListener implements View.OnClickListener {
	public final int actionId;
	public final Object target;

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (this.actionId) {
			case 0:
				((ProfileBioFragment) this.target).navigateBack();
				return;
			case 1: {
				ProfileBioFragment fragment = (ProfileBioFragment) this.target;
				TextInputEditText bioEditText = (TextInputEditText) fragment.getCachedView(ViewIds.bioEditText);
				fragment.getViewModel().retry(String.valueOf(bioEditText.getText()));
				return;
			}
			case 2: {
				ProfileBioFragment fragment = (ProfileBioFragment) this.target;
				TextInputEditText bioEditText = (TextInputEditText) fragment.getCachedView(ViewIds.bioEditText);
				// Here the text is trimmed before it is saved.
				String result =
						StringsKt.trim((CharSequence) String.valueOf(bioEditText.getText())).toString();
				((ProfileBioFragment) this.target).getViewModel().save(result);
				return;
			}
			default:
				// Any other actionId throws a NullPointerException, because throwing null does so
				// in Java.
				throw null;
		}
	}

	public BioClickListener(int i, Object obj) {
		this.actionId = i;
		this.target = obj;
	}
}
