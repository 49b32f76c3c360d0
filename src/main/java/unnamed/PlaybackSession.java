package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.crashlytics.android.Crashlytics;

import io.realm.Realm;
import mix.mixupload.presentation.main.player.analytics.ChunksWorkRequest;

/**
 * One stretch of listening to a track, from its start position to the position where it stops.
 * Each stretch is stored as a chunk row (ChunkRealm) for the listening statistics that the chunks
 * worker (ChunksWorkRequest) sends once the device is online; auto marks a track that started by itself after the previous one ended.
 */
public final class PlaybackSession {

    private static long lastChunkId;

    private final String trackId;
    private final int durationSeconds;
    private final boolean auto;
    private int startPosition;

    public PlaybackSession(String trackId, int durationSeconds) {
        this(trackId, durationSeconds, false);
    }

    public PlaybackSession(String trackId, int durationSeconds, boolean auto) {
        this.trackId = trackId;
        this.durationSeconds = durationSeconds;
        this.auto = auto;
    }

    public void setStartPosition(int seconds) {
        startPosition = seconds;
    }

    public void setPosition(int seconds) {
        setStartPosition(seconds);
    }

    public void savePosition(Context context, int seconds) {
        updatePosition(context, seconds);
    }

    /**
     * Stores the stretch from the start position to seconds (capped at the duration), when it is
     * not empty; the next stretch starts there.
     */
    public void updatePosition(Context context, int seconds) {
        int stop = durationSeconds > 0 ? Math.min(seconds, durationSeconds) : seconds;
        if (stop <= startPosition) {
            return;
        }
        DeviceInfo chunk = new DeviceInfo();
        chunk.setTimestamp(nextChunkId());
        chunk.setDeviceId(trackId);
        chunk.setLatitude(startPosition);
        chunk.setLongitude(stop);
        chunk.setModel(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        PagedPlaylistRepository repository = MixPlayer.currentRepository;
        chunk.setPlatform(repository != null ? repository.getPlaylistKey() : "");
        chunk.setTablet(auto);
        startPosition = stop;
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> r.copyToRealm(chunk));
        } finally {
            realm.close();
        }

        try {
            WorkManager.getInstance(context).enqueueUniqueWork("chunks", ExistingWorkPolicy.KEEP,
                    new OneTimeWorkRequest.Builder(ChunksWorkRequest.class)
                            .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                            .build());
        } catch (IllegalStateException e) {
            // WorkManager is not initialized in this process.
            Crashlytics.logException(e);
        }
    }

    // The chunk id (the primary key) is the time it was stored, kept unique.
    private static synchronized long nextChunkId() {
        lastChunkId = Math.max(System.currentTimeMillis(), lastChunkId + 1);
        return lastChunkId;
    }
}
