package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * Holds the audio manager and, on O and later, the focus request of the player service, and
 * passes focus changes on to its listener: a transient loss that may duck ducks, any other loss
 * pauses.
 */
public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    public final AudioManager audioManager;
    public final AudioFocusListener listener;
    public AudioFocusRequest focusRequest;

    public AudioFocusHelper(AudioManager audioManager, AudioFocusListener listener) {
        this.audioManager = audioManager;
        this.listener = listener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .setOnAudioFocusChangeListener(this)
                    .build();
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                listener.onAudioFocusGain();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                listener.onAudioFocusDuck();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                listener.onAudioFocusLoss();
                break;
            default:
                break;
        }
    }
}
