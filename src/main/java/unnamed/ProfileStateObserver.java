/*
 * Drives a profile bio screen from BioState updates, showing exactly one of the progress bar, the
 * error panel and the content scroll view. Loading and Saved are matched by equality with their
 * shared instances, Error and Loaded by type, and any other value changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ProfileStateObserver<T> implements Observer {
    public final ProfileBioFragment fragment;

    public ProfileStateObserver(ProfileBioFragment profileBioFragment) {
        this.fragment = profileBioFragment;
    }

    @Override
    public void onChanged(Object obj) {
        // The cast throws ClassCastException if the observed data is not a BioState.
        BioState bioState2 = (BioState) obj;
        if (Intrinsics.areEqual(bioState2, BioState.Loading.instance)) {
            ((ScrollView) this.fragment.getCachedView(ViewIds.contentLayout)).setVisibility(View.GONE);
            ((LinearLayout) this.fragment.getCachedView(ViewIds.errorLayout)).setVisibility(View.GONE);
            ((ProgressBar) this.fragment.getCachedView(ViewIds.progressBar)).setVisibility(View.VISIBLE);
        } else if (bioState2 instanceof BioState.Error) {
            ((ProgressBar) this.fragment.getCachedView(ViewIds.progressBar)).setVisibility(View.GONE);
            ((ScrollView) this.fragment.getCachedView(ViewIds.contentLayout)).setVisibility(View.GONE);
            ((LinearLayout) this.fragment.getCachedView(ViewIds.errorLayout)).setVisibility(View.VISIBLE);
            ((TextView) this.fragment.getCachedView(ViewIds.errorTextView)).setText(((BioState.Error) bioState2).message);
        } else if (bioState2 instanceof BioState.Loaded) {
            ((ProgressBar) this.fragment.getCachedView(ViewIds.progressBar)).setVisibility(View.GONE);
            ((LinearLayout) this.fragment.getCachedView(ViewIds.errorLayout)).setVisibility(View.GONE);
            ((ScrollView) this.fragment.getCachedView(ViewIds.contentLayout)).setVisibility(View.VISIBLE);
            // The bio field is written only on Loaded, so a later Loading or Error keeps whatever
            // text the field last held.
            CommonUtils.setText((TextInputEditText) this.fragment.getCachedView(ViewIds.bioEditText), ((BioState.Loaded) bioState2).bio);
        } else if (Intrinsics.areEqual(bioState2, BioState.Saved.instance)) {
            // Saved leaves the screen instead of updating any view.
            this.fragment.navigateBack();
        }
    }
}
