/*
 * Base view model for track screens. It holds live-data streams for navigation requests, loading
 * flags and track data, plus a router and an action adapter that are both built around this
 * instance. onTrackAction maps a menu position from 0 to 5 to showing the share manager, a like
 * coroutine, track-details navigation, showing the downloader, a system share chooser, or a
 * download. A download first checks the session's download flag, and on API 23 and above the
 * storage permission, before chooseFormat builds a single-choice dialog from the list that
 * loadFormats fills. launchJob keeps one debounced job at a time in the job field, and onCleared
 * cancels it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import mix.mixupload.R;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import java.util.concurrent.CancellationException;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Class {@code TrackViewModel3} used to process common actions with tracks.
 */
public abstract class TrackViewModel3 extends AndroidViewModel {
    /**
     * Download formats as key/value pairs; the values are shown to the user.
     */
    public ArrayList<Pair<String, String>> formats;

    public final Application application;

    /**
     * Contains event with requested navigation params.
     */
    public final MutableLiveData<MainNavigationParams> navigation;

    /**
     * Contains loading state events.
     */
    public final MutableLiveData<Boolean> loadingEvents;

    /**
     * Contains event with requested track data.
     */
    public final MutableLiveData<Track> trackEvents;

    /**
     * Built in the constructor as a RouterImpl wrapping this view model.
     */
    public Router router;

    /**
     * Passed to Analytics.track on every track action.
     */
    public final ActionAdapter actions;

    /**
     * Never null after construction; launchJob replaces it and onCleared cancels it.
     */
    public Job job;

    /**
     * Cancels the previous job if needed and launches a new debounced one.
     */
    public final Job launchJob(CoroutineScope scope, long interval, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        // Only an active job is cancelled; a completed or already cancelled one is simply
        // replaced.
        Job previous = this.job;
        if (previous.isActive()) {
            previous.cancel((CancellationException) null);
        }

        // The field is updated before returning, so the next launchJob call or onCleared() acts on this
        // new job rather than the one it replaced.
        return this.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) -> DebounceLaunchCoroutineKt.debounceLaunch(launched, interval, block, continuation));
    }

    /**
     * Empty hooks that subclasses may override; the base class does nothing with the bundle.
     */
    public void onCreate(Bundle savedInstanceState) {}

    public void onSaveState(Bundle outState) {}

    @Override
    public void onCleared() {
        // Only the job in the field is cancelled here; coroutines started in viewModelScope, such
        // as the like action, are cancelled by the framework when the view model is cleared.
        Job current = this.job;
        if (current.isActive()) {
            current.cancel((CancellationException) null);
        }
    }

    /**
     * Defaults for subclasses: no player, and null screen config.
     */
    public boolean shouldShowPlayer() {
        return false;
    }

    public Function0 getScreenConfig() {
        return null;
    }

    public TrackViewModel3(Application application) {
        super(application);
        this.application = application;
        navigation = new MutableLiveData<>();
        loadingEvents = new MutableLiveData<>();
        trackEvents = new MutableLiveData<>();
        router = new RouterImpl(this);
        actions = new ActionAdapter(this);
        // The job starts as a placeholder, so launchJob and onCleared() always have a job to read even
        // before any launch.
        job = JobKt.Job((Job) null);
    }

    public final Application getApplication() {
        return this.application;
    }

    public final Router getRouter() {
        return this.router;
    }

    public final MutableLiveData<MainNavigationParams> getNavigation() {
        return this.navigation;
    }

    public final MutableLiveData<Boolean> getLoadingEvents() {
        return this.loadingEvents;
    }

    public final MutableLiveData<Track> getTrackEvents() {
        return this.trackEvents;
    }

    public final void onTrackAction(Track track, int pos, FragmentActivity fragment, String adapterType) {
        Analytics analytics = Analytics.INSTANCE;
        // Analytics and the last-track id are recorded for every position, including positions
        // outside 0 to 5 that otherwise do nothing.
        Analytics.track(adapterType, this.actions);
        SessionManager.INSTANCE.saveLastTrackId(track.getId());
        switch (pos) {
            case 0:
                ShareManager shareManager = ShareManager.getInstance();
                // With a null activity nothing is shown, although the action has already been
                // tracked.
                if (fragment != null) {
                    shareManager.show(fragment.getSupportFragmentManager(), shareManager.getFragmentTag());
                }
                break;
            case 1:
                // The loading flag is posted before the coroutine is launched, so observers show
                // loading first; postValue may be called from any thread.
                this.loadingEvents.postValue(Boolean.valueOf(true));
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LikeTrackCoroutine(this, track).run(continuation));
                break;
            case 2:
                // The track id is registered under the screen key before the navigation event is
                // posted.
                AppConfig.addScreen("TRACK_DETAILS_SCREEN_KEY", track.getId());
                this.navigation.postValue(new MainNavigationParams("TRACK_DETAILS_SCREEN_KEY", false, false, 0, 0, null, 60));
                break;
            case 3:
                MixDownloader mixDownloader = MixDownloader.getInstance();
                if (fragment != null) {
                    mixDownloader.show(fragment.getSupportFragmentManager(), mixDownloader.getFragmentTag());
                }
                break;
            case 4:
                String shareText = this.application.getString(R.string.track_share, SessionManager.INSTANCE.getUserName(), track.artist + " - " + track.title);
                // For a slug "b-1" this gives ".../track/b-1", and it is sent as the share text
                // after a line break.
                String trackUrl = new StringBuilder("https://music.example/track/").append(track.slug).toString();
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "TrackShare");
                    intent.putExtra("android.intent.extra.TEXT", shareText + "\n" + trackUrl);
                    fragment.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    Toast.makeText(this.application, R.string.generic_error_message, Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                this.downloadTrack(track, fragment);
                break;
            default:
        }

    }

    /**
     * There are three outcomes: downloads disabled leads to the pro tab preference and the pay
     * drawer; downloads enabled with a null activity does nothing; otherwise the permission is
     * checked before the format dialog.
     */
    public final void downloadTrack(Track track, FragmentActivity fragment) {
        if (SessionManager.INSTANCE.isDownloadEnabled()) {
            if (fragment != null) {
                // Runtime permissions exist only from API 23; below that the dialog opens
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    int permissionCheck = ContextCompat.checkSelfPermission(fragment, "android.permission.WRITE_EXTERNAL_STORAGE");
                    // 0 is PackageManager.PERMISSION_GRANTED.
                    if (permissionCheck == 0) {
                        this.chooseFormat(track, (Context) fragment);
                    } else {
                        Toast.makeText(this.application, R.string.request_permission_storage_message, Toast.LENGTH_SHORT).show();
                        // The grant result goes to the activity's onRequestPermissionsResult with
                        // request code 134; this method does not reopen the format dialog after a
                        // grant.
                        ActivityCompat.requestPermissions(fragment, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 134);
                    }
                } else {
                    this.chooseFormat(track, (Context) fragment);
                }
            }
        } else {
            SessionManager.INSTANCE.getPrefManager().getPrefs().edit().putString("FORCE_SHOW_TAB", "pro").apply();
            AppConfig.addScreen("PAY_DRAWER_KEY");
            this.navigation.postValue(new MainNavigationParams("PAY_DRAWER_KEY", false, false, 0, 0, null, 60));
        }

    }

    public final void chooseFormat(Track track, Context context) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        // The adapter starts empty and gets its rows through addAll below.
        ArrayAdapter formatsAdapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice);
        // force is true, so the list is rebuilt from this track's formats every time and never
        // reuses a previous track's entries.
        this.loadFormats(track.formats, true);
        Iterable formatPairs = this.formats;
        Collection formatNames;
        if (formatPairs != null) {
            // Each pair's second value becomes a row, in list order. For example, a list holding
            // one pair "a" to "MP3" gives the single row "MP3".
            formatNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(formatPairs, 10));
            Iterator iterator = formatPairs.iterator();

            while (iterator.hasNext()) {
                Pair pair = (Pair) iterator.next();
                formatNames.add((String) pair.getSecond());
            }
        } else {
            formatNames = Collections.singletonList("mp3");
        }

        formatsAdapter.addAll(formatNames);
        // Row positions match indexes in formats, because the names were added in the same order.
        dialog.setAdapter(formatsAdapter, new FormatClickListener(this, track));
        dialog.show();
    }

    public final void loadFormats(Map<String, String> formats, boolean force) {
        // Without force, a non-empty existing list is kept. For example, a call with force false
        // while two pairs are held leaves them unchanged.
        if (force || this.formats == null || this.formats.isEmpty()) {
            // Pairs follow the map's own entry iteration order, so the dialog order depends on the
            // map implementation passed in.
            this.formats = new ArrayList<>(formats.size());
            Iterator<Map.Entry<String, String>> iterator = formats.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                ArrayList<Pair<String, String>> list = this.formats;
                if (list != null) {
                    list.add(new Pair<>(entry.getKey(), entry.getValue()));
                }
            }

        }
    }
}
