/*
 * Backs the signed-in user's profile screen. Jobs in MyProfileJobsKt load, rename, change photo
 * and log out, and they report through the LiveData streams held here. Sub-screens open by
 * recording a screen key and posting navigation params. A photo change runs permission check, then
 * camera or gallery, then the activity result, then uploadPhotoFile or uploadPhotoFromIntent, and
 * both end in uploadPhotoUri. The camera path keeps its temp file in photoFile between the capture
 * and the upload.
 */
package unnamed;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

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

    /**
     * Temp file made by the latest startCameraCapture. It stays null until a capture starts, and
     * uploadPhotoFile uploads it.
     */
    public File photoFile;
    /**
     * Nothing in this class sets these streams, and the getters below only expose them to
     * observers.
     */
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
        // Launched in the view-model scope, so the job is cancelled when the view model is
        // cleared.
        return launchJob(ViewModelKt.getViewModelScope(this), 300L, MyProfileJobsKt.changeUrlNameBlock(this, name, fragmentHost));
    }

    public final Job updateEmail(String email) {
        return launchJob(ViewModelKt.getViewModelScope(this), 300L, MyProfileJobsKt.changeNameBlock(this, email));
    }

    public final void restoreState(Bundle bundle) {
        // The current-screen key is stored only when bundle is null, while the loading flag and
        // the profile load run in both cases.
        if (bundle == null) {
            PrefsUtil.putString(SessionManager.INSTANCE.getPrefManager().preferences,
                    "CURRENT_SCREEN_NAME_2.6.1", "MY_PROFILE_DRAWER_KEY");
        }
        // Loading is raised before the job starts, so observers see the loading state before any
        // result arrives.
        getLoadingEvents().setValue(true);
        MyProfileJobsKt.launchLoadProfile(this);
    }

    public final void navigateToProfile(FragmentActivity fragmentHost) {
        // The provider is scoped to the activity, so this reaches the activity's shared
        // MainDrawerViewModel and rebuilds its drawer items.
        new ViewModelProvider(fragmentHost)
                .get(MainDrawerViewModel.class).buildDrawerItems();
    }

    public final GenderRepository getUserSession() {
        return ServiceLocator.getGenderRepository();
    }

    public final void showAboutScreen() {
        // Each show method records its key with AppConfig and then posts navigation params
        // carrying the same key, and observers of getNavigation perform the move.
        AppConfig.addScreen("MY_PROFILE_ABOUT_SCREEN_KEY");
        getNavigation().setValue(new MainNavigationParams("MY_PROFILE_ABOUT_SCREEN_KEY", false, false, 0, 0, null, 62));
    }

    public final void showPasswordScreen() {
        AppConfig.addScreen("MY_PROFILE_PASSWORD_SCREEN_KEY");
        getNavigation().setValue(new MainNavigationParams("MY_PROFILE_PASSWORD_SCREEN_KEY", false, false, 0, 0, null, 62));
    }

    public final void showFavoriteGenresScreen() {
        AppConfig.addScreen("MY_PROFILE_FAVORITE_GENRES_SCREEN_KEY");
        getNavigation().setValue(new MainNavigationParams("MY_PROFILE_FAVORITE_GENRES_SCREEN_KEY", false, false, 0, 0, null, 62));
    }

    public final void showMusicScreen() {
        AppConfig.addScreen("MY_PROFILE_MUSIC_SCREEN_KEY");
        getNavigation().setValue(new MainNavigationParams("MY_PROFILE_MUSIC_SCREEN_KEY", false, false, 0, 0, null, 62));
    }

    public final void showNotificationsScreen() {
        AppConfig.addScreen("MY_PROFILE_NOTIFICATIONS_SCREEN_KEY");
        getNavigation().setValue(new MainNavigationParams("MY_PROFILE_NOTIFICATIONS_SCREEN_KEY", false, false, 0, 0, null, 62));
    }

    public final void showSupportScreen() {
        AppConfig.addScreen("MY_PROFILE_SUPPORT_SCREEN_KEY");
        getNavigation().setValue(new MainNavigationParams("MY_PROFILE_SUPPORT_SCREEN_KEY", false, false, 0, 0, null, 62));
    }

    public final void showEditPhotoDialog(FragmentManager fragmentManager) {
        EditProfilePhotoFragment.newInstance().show(fragmentManager, "EditProfilePhotoDialog");
    }

    public final Job deletePhoto(FragmentActivity fragmentHost) {
        return MyProfileJobsKt.launchDeletePhoto(this, fragmentHost);
    }

    public final void startCameraCapture(Fragment fragment) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getApplication().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile;
            try {
                // createTempFile inserts a generated part between "avatar" and ".jpg", so each
                // capture gets a new file in the app cache directory.
                photoFile = File.createTempFile("avatar", ".jpg", getApplication().getCacheDir());
            } catch (Exception ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
                // On failure the error is logged and a toast shown, and photoFile becomes null so
                // no camera is launched.
                Crashlytics.logException(ex);
                Toast.makeText(getApplication(), R.string.generic_error_message, Toast.LENGTH_SHORT).show();
                photoFile = null;
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Stored before launching so that uploadPhotoFile can later upload the file the
                // camera app writes through the URI.
                this.photoFile = photoFile;
                // The authority must match a FileProvider declared in the manifest, otherwise
                // getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(getApplication(), "mix.mixupload.provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 474 marks the camera result in the fragment's onActivityResult.
                fragment.startActivityForResult(takePictureIntent, 474);
            }
        }
    }

    public final Job resetPhoto(FragmentActivity fragmentHost) {
        // Starts the same job as deletePhoto.
        return MyProfileJobsKt.launchDeletePhoto(this, fragmentHost);
    }

    public final void checkCameraPermission(FragmentActivity fragmentHost, Fragment fragment) {
        // Runtime permission checks exist only from API 23; earlier, permissions are granted at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            if (ContextCompat.checkSelfPermission(fragmentHost, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Requests CAMERA with request code 137's camera counterpart 138 and returns, so
                // capture is not started by this call.
                ActivityCompat.requestPermissions(fragmentHost, new String[]{Manifest.permission.CAMERA}, 138);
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
        // The chooser lets the user pick any app that returns an image.
        Intent takePictureIntent = Intent.createChooser(intent, "Select Picture");
        // Request code 473 marks the gallery result in the fragment's onActivityResult.
        fragment.startActivityForResult(new Intent(takePictureIntent), 473);
    }

    public final Job uploadPhotoFile(FragmentActivity fragmentHost) {
        File photoFile = this.photoFile;
        // Returns null when no camera capture has been started.
        return photoFile != null ? uploadPhotoUri(Uri.fromFile(photoFile), fragmentHost) : null;
    }

    public final Job uploadPhotoFromIntent(Intent data, FragmentActivity fragmentHost) {
        // Returns null when there is no result intent or it carries no URI.
        if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                return uploadPhotoUri(uri, fragmentHost);
            }
        }
        return null;
    }

    public final Job uploadPhotoUri(Uri data, FragmentActivity fragmentHost) {
        return MyProfileJobsKt.launchUploadPhoto(this, data, fragmentHost);
    }

    public final void checkStoragePermission(FragmentActivity fragmentHost, Fragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            if (ContextCompat.checkSelfPermission(fragmentHost, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Requests READ_EXTERNAL_STORAGE with request code 137 and returns without opening
                // the gallery.
                ActivityCompat.requestPermissions(fragmentHost, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 137);
                return;
            }
        }

        // Permission granted, or not needed before Marshmallow
        startGalleryPicker(fragment);
    }

    public final Job logout(FragmentActivity fragmentHost) {
        return MyProfileJobsKt.launchLogout(this, fragmentHost);
    }

    /**
     * This screen always shows the signed-in user's own profile.
     */
    public final boolean isOwnProfile() {
        return true;
    }

    public final void getImage(String url, ImageView imageView) {
        // Picasso loads the image asynchronously and sets it on the view when done.
        Picasso.get().load(url).into(imageView);
    }
}
