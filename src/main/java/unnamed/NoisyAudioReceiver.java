package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**Класс Noisy audio receiver реагирует на AUDIO_BECOMING_NOISY и, если есть текущий трек, передаёт событие плееру
 * */
public final class NoisyAudioReceiver extends BroadcastReceiver {
    public NoisyAudioReceiver() {}
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the noisy-audio action pauses, and only while a track is current.
        if (Intrinsics.areEqual(intent.getAction(), "android.media.AUDIO_BECOMING_NOISY") && MixPlayer.instance.getCurrentTrack() != null) {
            MixPlayer.instance.pause(context);
        }
    }
}
