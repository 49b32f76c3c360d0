package unnamed;

/**
 * What the player service does when audio focus changes (see AudioFocusHelper).
 */
public interface AudioFocusListener {

    void onAudioFocusGain();

    void onAudioFocusLoss();

    void onAudioFocusDuck();
}
