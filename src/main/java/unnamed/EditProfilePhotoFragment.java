/*
 * A fragment that inflates the edit-profile-photo layout and wires its take, upload and remove
 * text views to IndexedClickListener with indices 0, 1 and 2. Views are looked up through
 * getCachedView, which keeps an id-to-view map that onDestroyView empties. obtainViewModel scopes
 * MyProfileViewModel to the parent fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

public final class EditProfilePhotoFragment extends BaseFragment2 {
    /**
     * Created lazily by getCachedView and emptied in onDestroyView, so views from a destroyed view
     * hierarchy are not handed out later.
     */
    public HashMap viewCache;

    public static final EditProfilePhotoFragment newInstance() {
        return new EditProfilePhotoFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(mix.mixupload.R.layout.fragment_edit_profile_photo, container, false);
        return view;
    }

    // Finds a view in the fragment's root view and caches it by id.
    public View getCachedView(int id) {
        // The map is built on first use, so onDestroyView can find it null and skip clearing.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            // Before onCreateView or after the view is destroyed there is no root view, so null is
            // returned and nothing is cached.
            if (getView() == null) {
                return null;
            }

            view = getView().findViewById(id);
            // A missing id stores null, and the null check above makes the next call search again.
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView)this.getCachedView(ViewIds.takePhotoTextView)).setOnClickListener(new IndexedClickListener(0, this));
        ((TextView)this.getCachedView(ViewIds.uploadPhotoTextView)).setOnClickListener(new IndexedClickListener(1, this));
        ((TextView)this.getCachedView(ViewIds.removePhotoTextView)).setOnClickListener(new IndexedClickListener(2, this));
    }

    /**
     * requireParentFragment throws if the fragment has no parent, so this only works for a nested
     * fragment.
     */
    public static final MyProfileViewModel obtainViewModel(EditProfilePhotoFragment fragment) {
        return new ViewModelProvider(fragment.requireParentFragment()).get(MyProfileViewModel.class);
    }


}
