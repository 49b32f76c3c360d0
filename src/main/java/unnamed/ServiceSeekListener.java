package unnamed;

import mix.mixupload.presentation.main.player.MusicService;

/**
 * MixPlayer's seek listener while the player service runs: seekTo moves this service's player.
 */
public final class ServiceSeekListener implements ApiMarker {
    public final MusicService service;

    public ServiceSeekListener(MusicService service) {
        this.service = service;
    }
}
