/*
 * Keeps display timing state: the frame period and tolerance that updateRefreshRate derives from
 * the default display, and a shared VsyncSampler that samples Choreographer frame times every 500
 * ms on its own HandlerThread while subscribers exist. The constructor takes the WindowManager
 * from the application context and, only if one exists, the sampler and possibly a
 * DisplayChangeListener; otherwise both stay null.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;
import android.view.Display;
import android.view.WindowManager;

@TargetApi(16)
public final class VideoFrameReleaseHelper {
    public long adjustedTimeNs;
    public long firstFrameTimeNs;
    public final DisplayChangeListener displayListener;
    public long frameStartTimeNs;
    public long frameTolerance;
    public long lastUnadjustedTimeNs;
    public long lastVsyncTimeNs;
    public final VsyncSampler vsyncSampler;
    public long lastSampleTimeNs;
    public long refreshRateNs;
    public boolean started;
    public final WindowManager windowManager;

    public VideoFrameReleaseHelper(Context context) {
        DisplayChangeListener listener = null;
        if (context != null) {
            context = context.getApplicationContext();
            windowManager = (WindowManager) context.getSystemService("window");
        } else {
            windowManager = null;
        }

        if (windowManager != null) {
            // A display listener is only created when Util.SDK_INT is at least 17 and a DisplayManager is
            // available.
            if (Util.SDK_INT >= 17) {
                DisplayManager manager = (DisplayManager) context.getSystemService("display");
                if (manager != null) {
                    listener = new DisplayChangeListener(manager);
                }
            }
            displayListener = listener;
            vsyncSampler = VsyncSampler.INSTANCE;
        } else {
            displayListener = null;
            vsyncSampler = null;
        }

        // Both start at -9223372036854775807, the value the sampler also uses when it holds no
        // sample, until updateRefreshRate replaces them.
        refreshRateNs = -9223372036854775807L;
        frameTolerance = -9223372036854775807L;
    }

    @TargetApi(17)
    final class DisplayChangeListener implements DisplayManager.DisplayListener {
        public final DisplayManager displayManager;

        public DisplayChangeListener(DisplayManager displayManager) {
            this.displayManager = displayManager;
        }

        @Override
        public void onDisplayAdded(int displayId) {
        }

        @Override
        public void onDisplayChanged(int displayId) {
            // Only changes to display id 0 recompute the period; other displays are ignored.
            if (displayId == 0) {
                updateRefreshRate();
            }

        }

        @Override
        public void onDisplayRemoved(int displayId) {
        }
    }

    static final class VsyncSampler implements Choreographer.FrameCallback, Handler.Callback {
        public static final VsyncSampler INSTANCE = new VsyncSampler();

        public Choreographer choreographer;
        public int subscriptionCount;
        public volatile long sampledVsyncTimeNs = -9223372036854775807L;

        public final Handler handler;
        public final HandlerThread handlerThread = new HandlerThread("ChoreographerOwner:Handler");

        public VsyncSampler() {
            handlerThread.start();
            this.handler = new Handler(handlerThread.getLooper(), this);
            // Message 0 is queued first and the handler takes messages in order on one thread, so
            // the Choreographer is obtained on that thread before any subscribe or unsubscribe
            // message uses it.
            handler.sendEmptyMessage(0);
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            sampledVsyncTimeNs = frameTimeNanos;
            // Re-posts itself with a 500 ms delay, so the sample refreshes about twice a second
            // instead of every frame.
            choreographer.postFrameCallbackDelayed(this, 500L);
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch(msg.what) {
                case 0:
                    this.choreographer = Choreographer.getInstance();
                    return true;
                // The first subscription starts frame callbacks, and the last unsubscription
                // (message 2) stops them and clears the sample; the count changes only inside
                // handleMessage, on the handler thread.
                case 1:
                    ++subscriptionCount;
                    if (subscriptionCount == 1) {
                        choreographer.postFrameCallback(this);
                    }

                    return true;
                case 2:
                    --subscriptionCount;
                    if (subscriptionCount == 0) {
                        choreographer.removeFrameCallback(this);
                        sampledVsyncTimeNs = -9223372036854775807L;
                    }

                    return true;
                default:
                    return false;
            }
        }
    }

    public final void updateRefreshRate() {
        // windowManager must be non-null here; the display listener that calls this is created
        // only when it is.
        Display display = windowManager.getDefaultDisplay();
        if (display != null) {
            double defaultDisplayRefreshRateInHz = (double)display.getRefreshRate();
            // The period is one second over the rate, e.g. 60 Hz gives 16666666 ns, and tolerance
            // is 80% of it with integer division, 13333332 ns.
            this.refreshRateNs = (long)((double)1.0E9F / defaultDisplayRefreshRateInHz);
            this.frameTolerance = this.refreshRateNs * 80L / 100L;
        }

    }

    public final boolean isFrameTimeJittered(long currentFrameDeadline, long thisFrameOffsetNs) {
        // True when the offset change since lastUnadjustedTimeNs differs from the elapsed deadline
        // time by over 20000000 ns, e.g. offset 50000000 with last 0 and 25000000 elapsed gives
        // 25000000, so true.
        long elapsedSinceStart = currentFrameDeadline - this.frameStartTimeNs;
        return Math.abs(thisFrameOffsetNs - this.lastUnadjustedTimeNs - elapsedSinceStart) > 20000000L;
    }
}
