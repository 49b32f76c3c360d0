package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

import mix.mixupload.presentation.main.player.MusicService;

/**
 * Media buttons and transport controls (headset, Bluetooth, lock screen) of the player service's
 * media session, passed on to MixPlayer.
 */
public final class MediaSessionCallback extends MediaSessionCompat.Callback {

    private final MusicService service;

    public MediaSessionCallback(MusicService service) {
        this.service = service;
    }

    @Override
    public void onPlay() {
        MixPlayer.instance.playOrResume(service);
    }

    @Override
    public void onPause() {
        MixPlayer.instance.pause(service);
    }

    @Override
    public void onSkipToNext() {
        MixPlayer.instance.playNext(service);
    }

    @Override
    public void onSkipToPrevious() {
        MixPlayer.instance.playPrevious(service);
    }

    @Override
    public void onStop() {
        MusicService.requestStop(service);
    }
}
