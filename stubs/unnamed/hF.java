package unnamed;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import java.io.IOException;

/**
 * Stands in for ExoPlayer's SimpleExoPlayer (obfuscated hF), with the members MusicService and
 * PlaybackProgressRunnable use. No renderer or audio device is rebuilt: b loads the whole media
 * source on a thread of its own (so a missing file or a failed download still fails), then keeps
 * time while playing, reports position and duration, and ends the track (state 4) when the time
 * reaches the duration.
 */
public final class hF {

    /**
     * The player proper (ExoPlayerImpl): a() release, a(playWhenReady), a(source, resetPosition,
     * resetState) prepare.
     */
    public static final class Core {
        public static final int STATE_IDLE = 1;
        public static final int STATE_BUFFERING = 2;
        public static final int STATE_READY = 3;
        public static final int STATE_ENDED = 4;

        private final Handler handler;
        private final IE loadControl;
        private int state = STATE_IDLE;
        private boolean playWhenReady;
        private long durationMs = -1;
        // Position at anchorTime; while playing, time since then is added.
        private long positionMs;
        private long anchorTime;
        private int loadId;

        Core(Handler handler, IE loadControl) {
            this.handler = handler;
            this.loadControl = loadControl;
        }

        public synchronized void a(boolean playWhenReady) {
            positionMs = position();
            anchorTime = SystemClock.elapsedRealtime();
            this.playWhenReady = playWhenReady;
        }

        public void a(QI mediaSource, boolean resetPosition, boolean resetState) {
            final int id;
            synchronized (this) {
                id = ++loadId;
                if (resetPosition) {
                    positionMs = 0;
                }
                if (resetState) {
                    durationMs = -1;
                }
                state = STATE_BUFFERING;
            }
            new Thread(() -> {
                try {
                    long duration = mediaSource.load(loadControl.bufferSize);
                    handler.post(() -> loaded(id, duration));
                } catch (IOException e) {
                    handler.post(() -> failed(id, e));
                }
            }, "ExoPlayer:Loader").start();
        }

        public synchronized void a() {
            loadId++;
            positionMs = position();
            state = STATE_IDLE;
        }

        public synchronized long getCurrentPosition() {
            return position();
        }

        public synchronized long getDuration() {
            return durationMs;
        }

        public synchronized int getPlaybackState() {
            position();
            return state;
        }

        synchronized void seekTo(long positionMs) {
            this.positionMs = durationMs >= 0 ? Math.min(positionMs, durationMs) : positionMs;
            anchorTime = SystemClock.elapsedRealtime();
            if (state == STATE_ENDED && this.positionMs < durationMs) {
                state = STATE_READY;
            }
        }

        private synchronized void loaded(int id, long duration) {
            if (id == loadId) {
                durationMs = duration;
                positionMs = Math.min(positionMs, duration);
                anchorTime = SystemClock.elapsedRealtime();
                state = STATE_READY;
            }
        }

        private synchronized void failed(int id, IOException error) {
            if (id == loadId) {
                Log.e("ExoPlayerImplInternal", "Source error.", error);
                state = STATE_IDLE;
            }
        }

        // Moves the clock on; at the duration the track ends.
        private long position() {
            if (state != STATE_READY || !playWhenReady) {
                return positionMs;
            }
            long now = SystemClock.elapsedRealtime();
            long position = positionMs + (now - anchorTime);
            if (position >= durationMs) {
                positionMs = durationMs;
                anchorTime = now;
                state = STATE_ENDED;
                return durationMs;
            }
            return position;
        }
    }

    /**
     * Listens to the surfaces a video output would use; an audio player renders nothing to them.
     */
    public static final class ComponentListener implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    }

    /**
     * AnalyticsCollector: keeps the last load of the current media source; d() forgets it when the
     * source changes.
     */
    public static final class AnalyticsCollector implements QI.Listener {
        public Uri loadingUri;
        public long bytesLoaded;
        public IOException loadError;

        @Override
        public void onLoadStarted(Uri uri) {
            loadingUri = uri;
        }

        @Override
        public void onLoadCompleted(Uri uri, long bytesLoaded, long durationMs) {
            this.bytesLoaded = bytesLoaded;
        }

        @Override
        public void onLoadError(Uri uri, IOException error) {
            loadError = error;
        }

        public void d() {
            loadingUri = null;
            bytesLoaded = 0;
            loadError = null;
        }
    }

    public final Core b;
    public final Handler c;
    public final ComponentListener d = new ComponentListener();
    public final AnalyticsCollector j = new AnalyticsCollector();
    public Surface k;
    public boolean l;
    public SurfaceHolder m;
    public TextureView n;
    public QI o;
    public float volume = 1f;

    public hF(KE renderersFactory, oK trackSelector, IE loadControl, Object drmSessionManager) {
        Looper looper = Looper.myLooper();
        c = new Handler(looper != null ? looper : Looper.getMainLooper());
        b = new Core(c, loadControl);
    }

    /**
     * setVolume.
     */
    public void a(float volume) {
        this.volume = volume;
    }

    /**
     * seekTo, in ms.
     */
    public void a(long positionMs) {
        b.seekTo(positionMs);
    }
}
