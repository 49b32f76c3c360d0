/*
 * Declares callbacks for player events. Each callback receives an EventTime as its first argument,
 * followed by details of one event: playback state and play-when-ready changes, loads, decoder
 * lifecycle, DRM keys, seeks, tracks, metadata, rendering, dropped frames and audio underruns. An
 * implementation must provide every method.
 */
package unnamed;

import android.view.Surface;

import java.io.IOException;

public interface PlaybackListener {

  /** Timing information about the event. */
  final class EventTime {

    /**
     * Takes the playhead time, config and window index, the media period id, two realtime values
     * in milliseconds and a receive time.
     */
    public EventTime(
        long playHeadTime,
        Config playHeadConfig,
        int playHeadWindowIndex,
        MediaPeriodSource.MediaPeriodId eventWindowMediaPeriodId,
        long realtimeMs,
        long realtimeMediaPeriodTimeMs,
        long playHeadConfigEventReceiveTime) {}
  }

  /**
   * playbackState is a plain int, so implementations need the player's own state constants to
   * interpret it.
   */
  void onPlaybackStateChanged(EventTime listener, int playbackState);

  /**
   * reason is an int that accompanies the new playWhenReady flag.
   */
  void onPlayWhenReadyChanged(EventTime listener, boolean playWhenReady, int reason);

  void onIsPlayingChanged(EventTime listener, boolean isPlaying);

  void onDrmKeysRestored(EventTime listener);

  /**
   * Load callbacks share the pair of load event info and media load info, which lets started,
   * completed, canceled and error reports be matched up.
   */
  void onLoadStarted(
      EventTime listener,
      MediaLoadEvents.LoadEventInfo loadEventInfo,
      MediaLoadEvents.MediaLoadInfo mediaLoadData);

  /**
   * Decoder enable and disable both pass the track type and that decoder's counters.
   */
  void onDecoderEnabled(
      EventTime listener, int trackType, DecoderCounters decoderCounters);

  /**
   * The error callback also receives the IOException and a boolean flag.
   */
  void onLoadError(
      EventTime listener,
      MediaLoadEvents.LoadEventInfo loadEventInfo,
      MediaLoadEvents.MediaLoadInfo mediaLoadData,
      IOException e,
      boolean bool);

  void onPlayerError(EventTime listener, PlaybackException event);

  void onPlaybackSettingsChanged(EventTime listener, PlaybackSettings playbackSettings);

  void onDrmKeysRemoved(EventTime listener);

  void onSeekStarted(EventTime listener);

  void onDrmKeysLoaded(EventTime listener);

  void onMetadata(EventTime listener, Metadata metadata);

  void onUpstreamDiscarded(EventTime listener, MediaLoadEvents.MediaLoadInfo mediaLoadData);

  /**
   * The second argument is the Surface the first frame was rendered to, despite its name.
   */
  void onRenderedFirstFrame(EventTime playHeadTime, Surface playHeadConfig);

  /**
   * Gives the number of dropped frames together with the milliseconds elapsed, as named by
   * elapsedMsSinceLastFeed.
   */
  void onDroppedVideoFrames(
      EventTime listener, int droppedFrames, long elapsedMsSinceLastFeed);

  void onSeekCompleted(EventTime listener);

  void onTracksChanged(EventTime listener, TrackGroupArray trackGroups,
                       TrackSelectionArray trackSelections);

  /**
   * Gives the buffer size in two forms plus the time since the last feed.
   */
  void onAudioUnderrun(EventTime listener, int bufferSize, long bufferSizeMs,
                       long elapsedSinceLastFeedMs);

  void onLoadCompleted(
      EventTime listener,
      MediaLoadEvents.LoadEventInfo loadEventInfo,
      MediaLoadEvents.MediaLoadInfo mediaLoadData);

  void onRepeatModeChanged(EventTime listener, int repeatMode);

  void onDecoderDisabled(
      EventTime listener, int trackType, DecoderCounters decoderCounters);

  void onAudioSessionId(EventTime listener, int audioSessionId);

  /**
   * Passes the size with its unapplied rotation and pixel aspect ratio, so receivers may still
   * need to rotate the video.
   */
  void onVideoSizeChanged(
      EventTime listener,
      int width,
      int height,
      int unappliedRotationDegrees,
      float pixelWidthHeightRatio);

  void onDecoderInitialized(
      EventTime listener, int trackType, String decoderName, long initializationDurationMs);

  void onLoadCanceled(
      EventTime listener,
      MediaLoadEvents.LoadEventInfo loadEventInfo,
      MediaLoadEvents.MediaLoadInfo mediaLoadData);

  void onDecoderInputFormatChanged(
      EventTime listener, int trackType, Format outputFormat);

}
