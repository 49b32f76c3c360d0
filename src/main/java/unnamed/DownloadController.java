/*
 * Static coordinator for offline track downloads. It shares the track being downloaded, a callback
 * told that track's id, a paused flag and a status observer across the process.
 * startPendingDownloads checks the session and network settings, prunes stale files, and picks the
 * first Realm helper with offline status 1, or else one with status 2. It launches that helper's
 * download in the app-wide coroutine scope, or stops the download service when none qualifies.
 * Track files live as "<id>.mp3" under the app's files/tracks directory, and a file is removed
 * when no stored helper lists its id. The current track survives recreation through saveState and
 * restoreState under one Bundle key.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.realm.Realm;
import mix.mixupload.presentation.main.playlist.DownloadTrackService;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadController {
    public static final DownloadController INSTANCE = new DownloadController();
    /**
     * Set by setPendingTrack and restoreState. Cleared by stopDownloadService and clearAllTracks.
     */
    public static Track currentTrack;
    public static StringCallback trackCallback;
    public static boolean downloadsPaused;
    public static DownloadStatusCallback statusObserver;
    public static TrackListRepository repository;

    static {
        // Runs once when the class loads. It creates and publishes the shared registry if nothing
        // has yet, then takes the repository from it.
        ServiceRegistry graph = ServiceLocator.graph;
        if (graph == null) {
            graph = new ServiceRegistry();
            ServiceLocator.graph = graph;
        }
        repository = graph.createSearchFriendsRepository();
    }

    public static void setPendingTrack(Track currentTrackToDownload) {
        currentTrack = currentTrackToDownload;
    }

    public void saveState(Bundle outState) {
        // The key must match the one read in restoreState.
        outState.putParcelable("currentTrackToDownload", currentTrack);
    }

    public static Track getPendingTrack() {
        return currentTrack;
    }

    public static void stopDownloadService(Context context) {
        currentTrack = null;
        // The stop intent is sent only to a running service, so stopping never starts the service
        // just to end it.
        if (DownloadTrackService.isServiceRunning()) {
            Intent intent = new Intent(context, DownloadTrackService.class);
            intent.setAction("ActionStop");
            context.startService(intent);
        }
    }

    public static void notifyPendingTrackCallback() {
        StringCallback callback;
        Track track = currentTrack;
        // Notifies only when both a track and a callback are set; otherwise this does nothing.
        if (track != null && (callback = trackCallback) != null) {
            callback.onString(track.getId());
        }
    }

    public void clearCache() {
        repository.cache.clear();
    }

    public Unit restoreState(Bundle savedInstanceState) {
        Unit result;
        // With no bundle, currentTrack is left untouched and null is returned instead of Unit.
        if (savedInstanceState != null) {
            currentTrack = (Track) savedInstanceState.getParcelable("currentTrackToDownload");
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }

    public static void cleanUnusedTrackFiles(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir().getAbsolutePath() + "/tracks");
        if (!dir.exists()) {
            dir.mkdirs();
        } else if (!SessionManager.INSTANCE.isDownloadEnabled()) {
            FilesKt.deleteRecursively(dir);
        }
        // Builds the names of the files to keep. For example, a helper listing ids a and b keeps
        // a.mp3 and b.mp3, and every other file in the directory is deleted.
        List<String> itemIds = new ArrayList<>();
        for (DownloadTrackHelper downloadTrackHelper : getAllTracks()) {
            Iterator it = downloadTrackHelper.getTrackIds().iterator();
            while (it.hasNext()) {
                itemIds.add(((StringHolder) it.next()).getString() + ".mp3");
            }
        }
        File[] listFiles = dir.listFiles();
        if (listFiles != null) {
            int length = listFiles.length;
            int i = 0;
            while (i < length) {
                File file = listFiles[i];
                if (!itemIds.contains(file.getName())) {
                    file.delete();
                }
                i++;
            }
        }
    }

    public static void startPendingDownloads(Context context) {
        // && binds tighter than ||, so the Wi-Fi check applies only when Wi-Fi-only is configured.
        // The active-network type is read only after isConnected has passed.
        if (downloadsPaused || !SessionManager.INSTANCE.isDownloadEnabled() || SessionManager.INSTANCE.isOffline() || !AppDependencies.connectionManager.isConnected()
                || new DownloadSettings(SessionManager.INSTANCE.getPrefManager()).getDownloadConfig().isWifiOnly() && AppDependencies.connectionManager.connectivityManager.getActiveNetworkInfo().getType() != ConnectivityManager.TYPE_WIFI) {
            stopDownloadService(context);
            return;
        }
        // Prunes unreferenced files before choosing the next download.
        cleanUnusedTrackFiles(context);
        // Helpers of type 1 are picked before those of type 2
        DownloadTrackHelper pendingTrackToDownload = null;
        // closeFinally closes the Realm even on failure and attaches a close error to the original
        // one. copyFromRealm detaches the chosen helper so it stays usable after the close.
        Realm closeable = Realm.getDefaultInstance();
        Throwable closeCloseable = null;
        try {
            DownloadTrackHelper trackToDownload = null;
            Iterator it = closeable.where(DownloadTrackHelper.class).findAll().iterator();
            while (it.hasNext()) {
                DownloadTrackHelper candidate = (DownloadTrackHelper) it.next();
                // Takes the first helper with status 1 in query order; later matches are ignored.
                if (candidate.getOfflineStatus() == 1) {
                    trackToDownload = candidate;
                    break;
                }
            }
            if (trackToDownload != null) {
                pendingTrackToDownload = closeable.copyFromRealm(trackToDownload);
            }
        } catch (Throwable t) {
            closeCloseable = t;
            throw t;
        } finally {
            CloseableKt.closeFinally(closeable, closeCloseable);
        }
        if (pendingTrackToDownload != null) {
            startDownload(pendingTrackToDownload, context);
            return;
        }

        // This second pass runs only when no status-1 helper exists.
        DownloadTrackHelper downloadTrackHelper = null;
        Realm closeable2 = Realm.getDefaultInstance();
        Throwable closeCloseable2 = null;
        try {
            DownloadTrackHelper trackToDownload2 = null;
            Iterator it2 = closeable2.where(DownloadTrackHelper.class).findAll().iterator();
            while (it2.hasNext()) {
                DownloadTrackHelper candidate = (DownloadTrackHelper) it2.next();
                if (candidate.getOfflineStatus() == 2) {
                    trackToDownload2 = candidate;
                    break;
                }
            }
            if (trackToDownload2 != null) {
                downloadTrackHelper = closeable2.copyFromRealm(trackToDownload2);
            }
        } catch (Throwable t) {
            closeCloseable2 = t;
            throw t;
        } finally {
            CloseableKt.closeFinally(closeable2, closeCloseable2);
        }
        if (downloadTrackHelper == null) {
            stopDownloadService(context);
        } else {
            startDownload(downloadTrackHelper, context);
        }
    }

    public static Job startDownload(DownloadTrackHelper downloadTrackHelper, Context context) {
        // Launched in the application scope rather than the caller's, so the download outlives the
        // calling screen. The returned Job can cancel it.
        return BuildersKt.launch(AppScopes.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StartDownloadingForPlaylistCoroutine(downloadTrackHelper, context).invoke(continuation));
    }

    public static void setDownloadsPaused(boolean paused) {
        downloadsPaused = paused;
    }

    /**
     * Wipes the stored files and resets the current track, observer and callback. It does not stop
     * the download service.
     */
    public static void clearAllTracks(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir().getAbsolutePath() + "/tracks");
        if (dir.exists()) {
            FilesKt.deleteRecursively(dir);
        }
        currentTrack = null;
        clearObserver();
        trackCallback = null;
    }

    public static List<DownloadTrackHelper> getAllTracks() {
        List<DownloadTrackHelper> realmResults;
        Realm closable = Realm.getDefaultInstance();
        Throwable failure = null;
        try {
            // The results are copied out so they remain valid once the Realm is closed below.
            realmResults = closable.copyFromRealm(closable.where(DownloadTrackHelper.class).findAll());
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            CloseableKt.closeFinally(closable, failure);
        }
        return realmResults;
    }

    public static void cleanTrackFilesExcept(Context context, String name) {
        File dir = new File(context.getApplicationContext().getFilesDir().getAbsolutePath() + "/tracks");
        if (!dir.exists()) {
            dir.mkdirs();
        } else if (!SessionManager.INSTANCE.isDownloadEnabled()) {
            FilesKt.deleteRecursively(dir);
        }
        List<String> itemIds = new ArrayList<>();
        for (DownloadTrackHelper next : getAllTracks()) {
            // The helper whose id equals name contributes nothing to the keep list, so its files
            // are deleted unless another helper also lists them. For example, with helpers X
            // listing a and Y listing a and b, excluding Y keeps only a.mp3.
            if (!Intrinsics.areEqual(next.getId(), name)) {
                Iterator it = next.getTrackIds().iterator();
                while (it.hasNext()) {
                    itemIds.add(((StringHolder) it.next()).getString() + ".mp3");
                }
            }
        }
        File[] fileArray1 = dir.listFiles();
        if (fileArray1 != null) {
            for (final File fileToDelete : fileArray1) {
                if (!itemIds.contains(fileToDelete.getName())) {
                    fileToDelete.delete();
                }
            }
        }
    }

    public static void clearObserver() {
        statusObserver = null;
    }

    public static void setCallback(StringCallback callback) {
        trackCallback = callback;
        Track track = currentTrack;
        if (track != null) {
            // A newly registered callback is told the current track's id at once, without waiting
            // for the next notification.
            callback.onString(track.getId());
        }
    }

    public static void clearCallback() {
        trackCallback = null;
    }

    public static void setObserver(DownloadStatusCallback listener) {
        statusObserver = listener;
    }
}
