package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

import mix.mixupload.presentation.main.player.MusicService;

/**
 * The player service's once-a-second tick: runs its progress task on the main thread, where the
 * player and MixPlayer live.
 */
public final class ProgressTimerTask extends TimerTask {

    private final MusicService service;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressTimerTask(MusicService service) {
        this.service = service;
    }

    @Override
    public void run() {
        handler.post(MusicService.getProgressTask(service));
    }
}
