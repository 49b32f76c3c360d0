package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The avatar dialog's rows: 0 take a photo, 1 upload one from the gallery, 2 remove the avatar.
 * The camera and gallery answer the profile screen that showed the dialog.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final EditProfilePhotoFragment fragment;

    public IndexedClickListener(int index, EditProfilePhotoFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MyProfileViewModel model = EditProfilePhotoFragment.obtainViewModel(fragment);
        Fragment profile = fragment.requireParentFragment();
        switch (index) {
            case 0:
                model.checkCameraPermission(fragment.requireActivity(), profile);
                break;
            case 1:
                model.checkStoragePermission(fragment.requireActivity(), profile);
                break;
            default:
                model.deletePhoto(fragment.requireActivity());
                break;
        }
        fragment.dismiss();
    }
}
