package unnamed;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import mix.mixupload.R;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlinx.coroutines.Job;
import androidx.lifecycle.MutableLiveData;
import androidx.core.content.ContextCompat;

public final class MyProfileViewModel extends TrackViewModel3 {

    public File photoFile;
    public final MutableLiveData<ModelPayload> profileEvents = new MutableLiveData<>();
    public final MutableLiveData<GenresPayload> genreEvents = new MutableLiveData<>();
    public final MutableLiveData<String> nameEvents = new MutableLiveData<>();
    public final MutableLiveData<String> emailEvents = new MutableLiveData<>();
    public final MutableLiveData<String> photoEvents = new MutableLiveData<>();

    public MyProfileViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<String> getEmailEvents() {
        return emailEvents;
    }

    public final MutableLiveData<String> getNameEvents() {
        return nameEvents;
    }

    public final MutableLiveData<ModelPayload> getProfileEvents() {
        return profileEvents;
    }

    public final MutableLiveData<GenresPayload> getGenreEvents() {
        return genreEvents;
    }

    public final MutableLiveData<String> getPhotoEvents() {
        return photoEvents;
    }

    public final Job updateName(String name, FragmentActivity fragmentHost) {
        return launchJob(pb.a(this), 300L, new ChangeUrlNameCoroutine2(this, name, fragmentHost, null));
    }

    public final Job updateEmail(String email) {
        return launchJob(pb.a(this), 300L, new ChangeNameCoroutine(this, email, null));
    }

    public final void restoreState(Bundle bundle) {
        if (bundle == null) {
            OutlineSupport.putString(SessionManager.INSTANCE.getPrefManager().preferences,
                    "CURRENT_SCREEN_NAME_2.6.1", "MY_PROFILE_DRAWER_KEY");
        }
        getLoadingEvents().b(true);
        bQ.a(pb.a(this), null, null, new LoadProfileCoroutine(this, null), 3, null);
    }

    public final void navigateToProfile(FragmentActivity fragmentHost) {
        pb
                .a(fragmentHost)
                .a(MainDrawerViewModel.class).buildDrawerItems();
    }

    public final GenderRepository getUserSession() {
        return ServiceLocator.getBookInteractor();
    }

    public final void showAboutScreen() {
        AppConfig.logScreen(AppConfig.INSTANCE, "MY_PROFILE_ABOUT_SCREEN_KEY", null, 2);
        getNavigation().b(new MainNavigationParams("MY_PROFILE_ABOUT_SCREEN_KEY", false, false, 0, 0, null, 62));
    }

    public final void showPasswordScreen() {
        AppConfig.logScreen(AppConfig.INSTANCE, "MY_PROFILE_PASSWORD_SCREEN_KEY", null, 2);
        getNavigation().b(new MainNavigationParams("MY_PROFILE_PASSWORD_SCREEN_KEY", false, false, 0, 0, null, 62));
    }

    public final void showFavoriteGenresScreen() {
        AppConfig.logScreen(AppConfig.INSTANCE, "MY_PROFILE_FAVORITE_GENRES_SCREEN_KEY", null, 2);
        getNavigation().b(new MainNavigationParams("MY_PROFILE_FAVORITE_GENRES_SCREEN_KEY", false, false, 0, 0, null, 62));
    }

    public final void showMusicScreen() {
        AppConfig.logScreen(AppConfig.INSTANCE, "MY_PROFILE_MUSIC_SCREEN_KEY", null, 2);
        getNavigation().b(new MainNavigationParams("MY_PROFILE_MUSIC_SCREEN_KEY", false, false, 0, 0, null, 62));
    }

    public final void showNotificationsScreen() {
        AppConfig.logScreen(AppConfig.INSTANCE, "MY_PROFILE_NOTIFICATIONS_SCREEN_KEY", null, 2);
        getNavigation().b(new MainNavigationParams("MY_PROFILE_NOTIFICATIONS_SCREEN_KEY", false, false, 0, 0, null, 62));
    }

    public final void showSupportScreen() {
        AppConfig.logScreen(AppConfig.INSTANCE, "MY_PROFILE_SUPPORT_SCREEN_KEY", null, 2);
        getNavigation().b(new MainNavigationParams("MY_PROFILE_SUPPORT_SCREEN_KEY", false, false, 0, 0, null, 62));
    }

    public final void showEditPhotoDialog(FragmentManager fragmentManager) {
        DialogFragment dialog = EditProfilePhotoFragment.newInstance();
        dialog.mDismissed = false;
        dialog.mShownByMe = true;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.doAddOp(0, dialog, "EditProfilePhotoDialog", 1);
        ft.commit();
    }

    public final Job deletePhoto(FragmentActivity fragmentHost) {
        return bQ.a(pb.a(this), null, null, new DeletePhotoCoroutine(this, fragmentHost, null), 3, null);
    }

    public final void startCameraCapture(Fragment fragment) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getApplication().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile;
            try {
                photoFile = bQ.b(getApplication());
            } catch (Exception ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
                Crashlytics.logException(ex);
                bQ.d(getApplication(), R.string.generic_error_message);
                photoFile = null;
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                this.photoFile = photoFile;
                // Build the content URI from the provider root that most closely contains the file
                FileProvider.SimplePathStrategy strategy = (FileProvider.SimplePathStrategy) FileProvider
                        .getPathStrategy(getApplication(), "mix.mixupload.provider");
                String canonicalPath;
                try {
                    canonicalPath = photoFile.getCanonicalPath();
                } catch (IOException e) {
                    throw new IllegalArgumentException("Failed to resolve canonical path for " + photoFile);
                }
                Map.Entry<String, File> mostSpecific = null;
                for (Map.Entry<String, File> root : strategy.mRoots.entrySet()) {
                    String rootPath = root.getValue().getPath();
                    if (canonicalPath.startsWith(rootPath)
                            && (mostSpecific == null || rootPath.length() > mostSpecific.getValue().getPath().length())) {
                        mostSpecific = root;
                    }
                }
                if (mostSpecific == null) {
                    throw new IllegalArgumentException("Failed to find configured root that contains "
                            + canonicalPath);
                }
                String rootPath = mostSpecific.getValue().getPath();
                String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                        : canonicalPath.substring(rootPath.length() + 1);
                String encodedPath = Uri.encode(mostSpecific.getKey()) + "/" + Uri.encode(relativePath, "/");
                Uri photoURI = new Uri.Builder().scheme("content").authority(strategy.mAuthority)
                        .encodedPath(encodedPath).build();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                fragment.startActivityForResult(takePictureIntent, 474);
            }
        }
    }

    public final Job resetPhoto(FragmentActivity fragmentHost) {
        return bQ.a(pb.a(this), null, null, new ResetPhotoCoroutine(this, fragmentHost, null), 3, null);
    }

    public final void checkCameraPermission(FragmentActivity fragmentHost, Fragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            if (ContextCompat.checkSelfPermission(fragmentHost, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PermissionRequester.requestPermissions(fragmentHost, new String[]{Manifest.permission.CAMERA}, 138);
                return;
            }
        }

        // Permission granted, or not needed before Marshmallow
        startCameraCapture(fragment);
    }

    public final void startGalleryPicker(Fragment fragment) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        Intent takePictureIntent = Intent.createChooser(intent, "Select Picture");
        fragment.startActivityForResult(new Intent(takePictureIntent), 473);
    }

    public final Job uploadPhotoFile(FragmentActivity fragmentHost) {
        File photoFile = this.photoFile;
        return photoFile != null ? uploadPhotoUri(Uri.fromFile(photoFile), fragmentHost) : null;
    }

    public final Job uploadPhotoFromIntent(Intent data, FragmentActivity fragmentHost) {
        if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                return uploadPhotoUri(uri, fragmentHost);
            }
        }
        return null;
    }

    public final Job uploadPhotoUri(Uri data, FragmentActivity fragmentHost) {
        return bQ.a(pb.a(this), null, null, new UploadPhotoCoroutine(this, data, fragmentHost, null), 3, null);
    }

    public final void checkStoragePermission(FragmentActivity fragmentHost, Fragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            if (ContextCompat.checkSelfPermission(fragmentHost, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PermissionRequester.requestPermissions(fragmentHost, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 137);
                return;
            }
        }

        // Permission granted, or not needed before Marshmallow
        startGalleryPicker(fragment);
    }
}
