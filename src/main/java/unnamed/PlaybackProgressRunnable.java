/*
 * Performs one progress step for the music service when a player is present. It turns the player
 * position into whole seconds and, unless that is below the service's saved position, formats it
 * as mm:ss and pushes both forms to MixPlayer. If the player then reports state 4, it marks a
 * pending resume and reports the position. It then restarts the current track when repeat is on,
 * or plays the next track otherwise.
 */
package unnamed;

import mix.mixupload.presentation.main.player.MusicService;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackProgressRunnable implements Runnable {
  public final MusicService service;

  public PlaybackProgressRunnable(MusicService musicService) {
    this.service = musicService;
  }

  @Override
  public final void run() {
    hF playerHolder = MusicService.getPlayer(this.service);
    if (playerHolder != null) {
      MixPlayer mixPlayer;
      Track track;
      // Integer division by 1000 truncates to whole seconds.
      long currentPosition = playerHolder.b.getCurrentPosition() / 1000;
      // The display is not updated while the position is below the saved position.
      if (currentPosition >= MusicService.getSavedPosition(this.service)) {
        long minutes = currentPosition / 60;
        // Pads minutes and seconds below 10 with a zero. For example, 125 gives minutes 2 and
        // seconds 5, shown as "02:05". Minutes are not capped, so 3725 gives "62:05".
        String minutesText =
            minutes < ((long) 10) ? String.valueOf("0" + minutes) : String.valueOf(minutes);
        long seconds = currentPosition % ((long) 60);
        String positionText =
            minutesText
                + ':'
                + (seconds < ((long) 10) ? String.valueOf("0" + seconds) : String.valueOf(seconds));
        mixPlayer = MixPlayer.instance;
        mixPlayer.setPosition(positionText, (int) currentPosition);
      }
      // The player is fetched again, and a null result skips the end-of-track handling.
      hF playerHolder2 = MusicService.getPlayer(this.service);
      // Playback state 4 means the track has ended.
      if (!(playerHolder2 == null
          || playerHolder2.b.getPlaybackState() != 4)) {
        MusicService.setPendingResume(this.service, true);
        MusicService.reportPosition(this.service);
        if (SessionManager.INSTANCE.isRepeatingOn()) {
          mixPlayer = MixPlayer.instance;
          track = mixPlayer.getCurrentTrack();
          // Repeating needs a current track; without one this throws NullPointerException.
          if (track == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          mixPlayer.startTrack(track, this.service.getApplicationContext(), true);
        } else {
          MixPlayer.instance.playNext(this.service.getApplicationContext());
        }
      }
    }
  }
}
