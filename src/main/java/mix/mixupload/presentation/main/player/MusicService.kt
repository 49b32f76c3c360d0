/*
 * Plays audio in the background as a media browser service, driven by the shared MixPlayer
 * instance, which holds the current track and its position. MixPlayer calls back through the
 * PlayerListener registered in onStartCommand, and notification buttons send intent actions back
 * to this service. Starting a track tears down any previous hF player and builds a new one whose
 * source is a cached file under files/tracks when present, or the track URL otherwise, then seeks
 * to the stored position. While playing, the service keeps a foreground notification made of two
 * RemoteViews, a MediaSessionCompat with metadata and state, a one-second progress timer, a
 * noisy-audio receiver and audio focus; pausing or stopping saves progress and releases the timer
 * and receiver. Metadata and playback-state updates have no effect until onCreate has built the
 * media session, because both skip when it is null.
 */
package mix.mixupload.presentation.main.player

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver

import com.crashlytics.android.Crashlytics
import com.squareup.picasso.Picasso

import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Locale
import java.util.Timer

import mix.mixupload.R
import mix.mixupload.presentation.main.MainActivity

import unnamed.Assertions
import unnamed.AudioFocusHelper
import unnamed.AudioFocusListener
import unnamed.IE
import unnamed.KE
import unnamed.LocalDataSourceFactory
import unnamed.MediaSessionCallback
import unnamed.MixPlayer
import unnamed.NoisyAudioReceiver
import unnamed.PK
import unnamed.PlaybackProgressRunnable
import unnamed.PlaybackSession
import unnamed.PlayerListener
import unnamed.ProgressTimerTask
import unnamed.QI
import unnamed.QK
import unnamed.ServiceSeekListener
import unnamed.SessionManager
import unnamed.Track
import unnamed.XI
import unnamed.hF
import unnamed.oG
import unnamed.oK
import unnamed.oL

/**
 * Implements AudioFocusListener so the system's focus callbacks below update audioFocusState and
 * the player volume; the media session, notification and MixPlayer callbacks all end up in
 * startPlayback, pauseOrStop or the resume steps.
 */
class MusicService : MediaBrowserServiceCompat(), AudioFocusListener {

    /**
     * Replaced on every startPlayback and set to null in onDestroy; every use goes through a safe
     * call, so commands that arrive before the first track is started do nothing.
     */
    private var player: hF? = null
    /**
     * Reset to 0 on each startPlayback; otherwise it is read and written only through the
     * companion accessors.
     */
    private var savedPosition = 0
    private var audioFocusHelper: AudioFocusHelper? = null
    // 0: no focus, 1: ducked, 2: focused
    private var audioFocusState = 0
    /**
     * One-shot flag: startPlayback passes it into the new PlaybackSession and then clears it, so
     * it affects exactly one session; it is set from outside through setPendingResume.
     */
    private var pendingResume = false

    /**
     * ACTION_AUDIO_BECOMING_NOISY is broadcast when audio output is about to switch to the device
     * speaker; the receiver is registered while playing and unregistered on pause, stop and
     * destroy.
     */
    private val noisyReceiver = NoisyAudioReceiver()
    private val noisyFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

    /**
     * Registered with MixPlayer in onStartCommand; each callback checks isRunning, which onDestroy
     * clears, so callbacks arriving after the service is destroyed are ignored.
     */
    private var playbackListener = object : PlayerListener {
        override fun playTrackRequested(track: Track) {
            if (isRunning) {
                startPlayback()
            }
        }

        override fun pauseOrStopPlayer(complete: Boolean) {
            if (isRunning) {
                pauseOrStop(complete)
            }
        }

        override fun resumePlayer() {
            if (isRunning) {
                // Without a current track the previous session is kept; otherwise a new one starts
                // from MixPlayer's stored position in seconds.
                val track = MixPlayer.instance.currentTrack

                if (track != null) {
                    session =
                            PlaybackSession(track.id(), track.durationSeconds)
                    session?.setStartPosition(MixPlayer.instance.position)
                }

                startProgressTimer()

                try {
                    // Unregistering first keeps the receiver from being registered twice; when it
                    // was not registered, unregisterReceiver throws IllegalArgumentException,
                    // which is only logged.
                    unregisterReceiver(noisyReceiver)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    registerReceiver(noisyReceiver, noisyFilter)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // The counterpart of the a(false) call made on the same object in pauseOrStop.
                player?.b?.a(true)

                // The notification is refreshed before the session metadata and the PLAYING state
                // are published.
                showNotification()
                updateMetadata()

                updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
            }
        }
    }

    /**
     * All four service PendingIntents share request code 0 but stay distinct because PendingIntent
     * matching compares the Intent action; FLAG_UPDATE_CURRENT reuses an existing match instead of
     * creating a new one.
     */
    private fun buildNextIntent(): PendingIntent {
        val prevIntent = Intent().apply {
            action = "ACTION_PLAY_NEXT"
            component = ComponentName(applicationContext, MusicService::class.java)
        }
        return PendingIntent.getService(this, 0, prevIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }


    /**
     * Delivered to onStartCommand, which maps this action to MixPlayer.playPrevious.
     */
    private fun buildPreviousIntent(): PendingIntent {
        val prevIntent = Intent().apply {
            action = "ACTION_PLAY_PREVIOUS"
            component = ComponentName(applicationContext, MusicService::class.java)
        }
        return PendingIntent.getService(this, 0, prevIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Delivered to onStartCommand, which maps this action to MixPlayer.togglePlayPause.
     */
    private fun buildToggleIntent(): PendingIntent {
        val toggleIntent = Intent().apply {
            action = "ACTION_TOGGLE"
            component = ComponentName(applicationContext, MusicService::class.java)
        }
        return PendingIntent.getService(this, 0, toggleIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Built once and shared: the actions mask tells controllers which transport commands the
     * session accepts, and updatePlaybackState only overwrites the state on each call.
     */
    private val stateBuilder = PlaybackStateCompat.Builder()
            .setActions(
                    PlaybackStateCompat.ACTION_PLAY
                            or PlaybackStateCompat.ACTION_STOP
                            or PlaybackStateCompat.ACTION_PAUSE
                            or PlaybackStateCompat.ACTION_PLAY_PAUSE
                            or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                            or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            )

    /**
     * A cancelled java.util.Timer cannot schedule again, so a new Timer is created each time;
     * cancelling first also keeps repeated calls from leaving two timers running. With delay 0 and
     * period 1000, ProgressTimerTask runs at once and then every second.
     */
    private fun startProgressTimer() {
        progressTimer.cancel()
        progressTimer = Timer()
        progressTimer.schedule(ProgressTimerTask(this), 0, 1000)
    }

    /**
     * Does nothing when there is no current track; any exception while building or posting is
     * logged instead of thrown.
     */
    private fun showNotification() {
        MixPlayer.instance.currentTrack?.let { track ->
            try {

                updateNotificationViews(track)

                val intent = PendingIntent.getActivity(this, 7, Intent(), PendingIntent.FLAG_UPDATE_CURRENT)

                // From API 26 a notification needs a channel, so the channel is created or
                // refreshed on every call; older versions have no channels and only carry the id
                // along.
                val notifyBuilder =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val chanId = createNotificationChannel2()
                            NotificationCompat.Builder(this, chanId)
                                    .apply { setChannelId(chanId) }
                        } else {
                            NotificationCompat.Builder(this, channelId)
                        }

                // State 2 is treated as playing: the notification is ongoing while playing and can
                // be dismissed once paused.
                val isInPlayingState: Boolean = track.state == 2

                with(notifyBuilder) {
                    setSmallIcon(R.drawable.ic_launcher_small)
                    setContentText(track.artistName)
                    setContentTitle(track.title)
                    setCustomContentView(compactRemoteViews)
                    setCustomBigContentView(expandedRemoteViews)
                    setOngoing(isInPlayingState)
                    setAutoCancel(false)
                    setPriority(4)
                    setVisibility(1)
                    setContentIntent(intent)
                }

                val notification = notifyBuilder.build()

                notification.flags = notification.flags or Notification.FLAG_FOREGROUND_SERVICE

                // Id 999 is also the notification id passed to Picasso in loadCoverArt, so the
                // cover image is applied to this same notification when it arrives.
                startForeground(999, notification)

                // Cover art loads asynchronously after the notification is posted, so it first
                // appears without the image.
                loadCoverArt(notification)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Both RemoteViews are created once on first use and then reused; each showNotification
     * rewrites their text, icon and click targets.
     */
    private var expandedRemoteViews: RemoteViews? = null
    private var compactRemoteViews: RemoteViews? = null

    /**
     * Fills both layouts with the same track text, toggle icon and button intents; only the
     * expanded layout gets the stop button, so the compact one cannot stop the service from the
     * notification.
     */
    private fun updateNotificationViews(track: Track) {

        var remoteView: RemoteViews? = expandedRemoteViews

        if (remoteView == null) {
            remoteView = RemoteViews(packageName, R.layout.notification_custom_remote)
            expandedRemoteViews = remoteView
        }

        // Tapping the text block or the cover in either layout opens MainActivity through this
        // intent.
        val intent = MainActivity.createShowTrackIntent(this)
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        remoteView?.apply {
            setTextViewText(R.id.notifArtistNameTextView, track.artistName)
            setTextViewText(R.id.notifTrackTextView, track.title)
            // Shows the pause icon while the track is in state 2 and the play icon otherwise,
            // matching what a tap on the toggle will do.
            setImageViewResource(R.id.notifToggleButton, if (track.state == 2) R.drawable.pause_button else R.drawable.play_button)

            setOnClickPendingIntent(R.id.notifPrevButton, buildPreviousIntent())
            setOnClickPendingIntent(R.id.notifNextButton, buildNextIntent())
            setOnClickPendingIntent(R.id.notifToggleButton, buildToggleIntent())

            val stopIntent = Intent().apply {
                action = "ACTION_STOP"
                component = ComponentName(applicationContext, MusicService::class.java)
            }

            setOnClickPendingIntent(R.id.stopButton, PendingIntent.getService(this@MusicService, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT))
            setOnClickPendingIntent(R.id.notifDataLayout, pendingIntent)
            setOnClickPendingIntent(R.id.notifCoverImageView, pendingIntent)
        }

        remoteView = compactRemoteViews
        if (remoteView == null) {
            remoteView = RemoteViews(packageName, R.layout.notification_compact_remote)
            compactRemoteViews = remoteView
        }

        remoteView?.apply {
            setTextViewText(R.id.notifArtistNameTextView, track.artistName)
            setTextViewText(R.id.notifTrackTextView, track.title)
            setImageViewResource(R.id.notifToggleButton, if (track.state == 2) R.drawable.pause_button else R.drawable.play_button)

            setOnClickPendingIntent(R.id.notifPrevButton, buildPreviousIntent())
            setOnClickPendingIntent(R.id.notifNextButton, buildNextIntent())
            setOnClickPendingIntent(R.id.notifToggleButton, buildToggleIntent())
            setOnClickPendingIntent(R.id.notifDataLayout, pendingIntent)
            setOnClickPendingIntent(R.id.notifCoverImageView, pendingIntent)
        }
    }

    /**
     * The same notification object is passed so Picasso can set the image into the RemoteViews and
     * post notification 999 again.
     */
    private fun loadCoverArt(notification: Notification) {

        try {
            val track: Track = MixPlayer.instance.currentTrack ?: return

            // A URL that is empty after trimming, such as "  ", skips loading, and the layout
            // keeps whatever image it already had.
            if (!track.coverUrl.trim().isEmpty() && expandedRemoteViews != null) {
                Picasso
                        .get()
                        .load(track.coverUrl)
                        .into(expandedRemoteViews!!, R.id.notifCoverImageView, 999, notification)
            }

            if (!track.smallCoverUrl.trim().isEmpty() && compactRemoteViews != null) {
                Picasso
                        .get()
                        .load(track.smallCoverUrl)
                        .into(compactRemoteViews!!, R.id.notifCoverImageView, 999, notification)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
            // On any failure both layouts fall back to the launcher icon.
            expandedRemoteViews?.setImageViewResource(R.id.notifCoverImageView, R.mipmap.ic_launcher)
            compactRemoteViews?.setImageViewResource(R.id.notifCoverImageView, R.mipmap.ic_launcher)
        }
    }

    /**
     * Order matters: show the notification, release the old player, reset the position display,
     * start the timer, build a new player, then attach the source, play, seek and publish session
     * state.
     */
    private fun startPlayback() {
        showNotification()

        // Releases the previous player and detaches its views and media source
        player?.let { oldPlayer ->
            oldPlayer.b.a()
            // The texture listener is cleared only if it is still the one the old player installed
            // in d; a replaced listener is left alone and a warning is logged.
            val textureView = oldPlayer.n
            if (textureView != null) {
                if (textureView.surfaceTextureListener != oldPlayer.d) {
                    Log.w("SimpleExoPlayer", "SurfaceTextureListener already unset or replaced.")
                } else {
                    oldPlayer.n.surfaceTextureListener = null
                }
                oldPlayer.n = null
            }
            val surfaceHolder = oldPlayer.m
            if (surfaceHolder != null) {
                surfaceHolder.removeCallback(oldPlayer.d)
                oldPlayer.m = null
            }
            // The surface is released only when the old player's l flag is set; the reference is
            // dropped either way.
            val surface = oldPlayer.k
            if (surface != null) {
                if (oldPlayer.l) {
                    surface.release()
                }
                oldPlayer.k = null
            }
            val oldMediaSource = oldPlayer.o
            if (oldMediaSource != null) {
                (oldMediaSource as QI).a(oldPlayer.j)
            }
        }
        // Cleared before the new player exists, so a failure while building leaves no stale player
        // for other methods to use.
        player = null

        // A negative stored position is clamped to 0; for 125 seconds the label becomes "02:05"
        // (125 / 60 = 2, 125 % 60 = 5).
        val playerPosition = if (MixPlayer.instance.position > 0) MixPlayer.instance.position else 0

        savedPosition = 0
        MixPlayer.instance.setPosition(String.format(Locale.US, "%02d:%02d", playerPosition / 60, playerPosition % 60), playerPosition)

        startProgressTimer()

        val trackSelector = oK()
        val rendererCapabilities = KE(this)
        val loadControl = IE()

        val player = hF(rendererCapabilities, trackSelector, loadControl, null)
        this.player = player

        // These factories build the network source, used when there is no cached copy or when
        // opening the cached one fails.
        val dataSourceFactory = PK(oL.a(this, "tuneboxplayer"))
        val extractorsFactory = oG()

        val track = MixPlayer.instance.currentTrack

        track?.apply {
            // Focus is requested before the volume is chosen: if still ducked (state 1) because
            // focus was not granted, the player starts at 0.1, otherwise at 1.0.
            requestAudioFocus()
            this@MusicService.player?.a(if (audioFocusState == 1) 0.1f else 1.0f)

            val trackUrl = url
            var trackPath: String? = null
            // Cached copies live at filesDir/tracks/<id>.mp3; for id "42" the path ends in
            // tracks/42.mp3.
            val trackDir = File(applicationContext.filesDir.absolutePath + "/tracks")
            val trackFile: File = File(trackDir, "${id()}.mp3")

            /**
             * Prefer cached track
             */
            if (trackFile.exists()) {
                trackPath = trackFile.absolutePath
            }

            val mediaSource =
                    if (trackPath == null) {
                        XI(Uri.parse(trackUrl), dataSourceFactory, extractorsFactory, -1, null, 1048576, null, null)
                    } else {
                        // Set when the cached file cannot be opened, which switches the source
                        // back to the network URL.
                        var openFailed = false
                        val offsetDataSource =
                                QK().apply {
                                    try {
                                        val uri = Uri.parse(trackPath)
                                        Assertions.checkArgument(true)
                                        Assertions.checkArgument(true)
                                        Assertions.checkArgument(true)
                                        try {
                                            b = uri
                                            // Opens the file read-only, seeks to 0 and stores its
                                            // length in c; a negative length raises EOFException,
                                            // and IOExceptions are wrapped by QK.a and caught by
                                            // the outer handler.
                                            a = RandomAccessFile(uri.path, "r")
                                            a.seek(0L)
                                            c = a.length() - 0L
                                            if (c < 0L) {
                                                throw EOFException()
                                            }
                                        } catch (e: IOException) {
                                            throw QK.a(e)
                                        }
                                        // d is set only after the open steps all succeed.
                                        d = true
                                    } catch (e: Throwable) {

                                        Crashlytics.logException(e)
                                        e.printStackTrace()

                                        openFailed = true
                                    }
                                }

                        val ojiUri = Uri.parse(trackPath)
                        val p = oG()
                        val factory = LocalDataSourceFactory(offsetDataSource)

                        val src = XI(ojiUri, factory, p, -1, null, 1048576, null, null)
                        // The local source is still built when the open fails, but the URL source
                        // is used in its place.
                        if (openFailed) XI(Uri.parse(trackUrl), dataSourceFactory, extractorsFactory, -1, null, 1048576, null, null) else src
                    }

            this@MusicService.player?.apply {

                // When a different source is attached, the previous one first gets a(j) and j.d()
                // before the new source is wired to j and stored in o.
                if (o != mediaSource) {
                    if (o != null) {
                        (o as QI).a(j)
                        j.d()
                    }

                    val queueChangeListener = j
                    mediaSource.b.a(c, queueChangeListener)
                    o = mediaSource
                }


                b.a(mediaSource, true, true)
            }

            this@MusicService.player?.apply {
                // Called right after the source is passed to b.a, and matching the a(true) used
                // when resuming.
                b.a(true)
            }

            // Stored seconds are converted to milliseconds before seeking, e.g. 30 becomes 30000;
            // at position 0 no seek is made.
            if (MixPlayer.instance.position > 0) {
                this@MusicService.player?.apply {
                    a((MixPlayer.instance.position * 1000).toLong())
                }
            }

            try {
                // Registered without a prior unregister, so the catch only logs if registration
                // fails.
                registerReceiver(noisyReceiver, noisyFilter)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // A new PlaybackSession is created per started track, starting from MixPlayer's stored
            // position in seconds.
            session = PlaybackSession(id(), durationSeconds, pendingResume)
            session?.setStartPosition(MixPlayer.instance.position)
            pendingResume = false

            updateMetadata()

            updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
        }
    }

    /**
     * Marks MixPlayer paused before the full stop, so shared player state agrees with the service.
     */
    private fun stop() {
        MixPlayer.instance.markPaused()
        pauseOrStop(true)
    }

    /**
     * Requests only when not already focused; audioFocusState becomes 2 only when the request is
     * granted, and otherwise stays 0 or 1.
     */
    private fun requestAudioFocus() {
        if (audioFocusState != 2) {
            audioFocusHelper?.let { helper ->
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and up the helper's focusRequest must be non-null here.
                    helper.audioManager.requestAudioFocus(helper.focusRequest!!)
                } else {
                    helper.audioManager.requestAudioFocus(helper, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                }
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    audioFocusState = 2
                }
            }
        }
    }

    /**
     * Returns the media browser binder from the superclass, so media clients can connect through
     * onGetRoot.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    /**
     * Sets up the focus helper, a possible early start, and a media session that gets its initial
     * state, callback, flags, token, media-button receiver and active state.
     */
    override fun onCreate() {
        super.onCreate()

        audioFocusHelper = AudioFocusHelper((getSystemService(Context.AUDIO_SERVICE) as AudioManager), this)

        // On API 26 and up playback starts here, before the media session exists, so the metadata
        // and state updates inside startPlayback are skipped on this first run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startPlayback()
        }

        isRunning = true

        mediaSession = MediaSessionCompat(this, "Tunebox Music Service")

        mediaSession?.apply {
            stateBuilder.build()?.let { this.setPlaybackState(it) }
        }

        // Transport commands from controllers and media buttons go through MediaSessionCallback.
        mediaSession?.setCallback(MediaSessionCallback(this))

        mediaSession?.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS or MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS)

        // Publishes the session token to media browser clients
        sessionToken = mediaSession?.sessionToken

        // Media button presses are routed to MediaButtonReceiver, which hands them to the service,
        // where onStartCommand passes them on to the session.
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON, null, this, MediaButtonReceiver::class.java)

        mediaSession?.apply {
            val mediaButtonReceiver = PendingIntent.getBroadcast(this@MusicService, 0, mediaButtonIntent, 0)

            setMediaButtonReceiver(mediaButtonReceiver)
        }

        mediaSession?.apply {
            this.isActive = true
        }

        // MixPlayer reports seeks through this listener until onDestroy clears it.
        MixPlayer.instance.setSeekListener(ServiceSeekListener(this))
    }

    /**
     * Tears down in order: running flag and seek listener, timer, noisy receiver, player, audio
     * focus, then the media session.
     */
    override fun onDestroy() {
        super.onDestroy()

        isRunning = false
        MixPlayer.instance.setSeekListener(null)

        // purge drops the cancelled tasks from the timer's queue.
        progressTimer.cancel()
        progressTimer.purge()

        try {
            unregisterReceiver(noisyReceiver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // The player receives a() on its b before the reference is dropped.
        player?.b?.a()
        player = null

        // Focus is abandoned only when held; audioFocusState returns to 0 only if the abandon
        // request is granted.
        if (audioFocusState == 2) {
            audioFocusHelper?.let {
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.audioManager.abandonAudioFocusRequest(it.focusRequest!!)
                } else {
                    it.audioManager.abandonAudioFocus(it)
                }
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    audioFocusState = 0
                }
            }
        }

        // The callback is removed before release so the session does not call back into a
        // destroyed service.
        mediaSession?.apply {
            setCallback(null)
        }

        mediaSession?.apply {
            release()
        }

        mediaSession = null
        audioFocusHelper = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start command is first offered to the media session, which handles media-button
        // intents.
        MediaButtonReceiver.handleIntent(mediaSession, intent)

        // A null or unknown action matches no branch, but the listener is still registered and
        // isRunning set below.
        when (intent?.action) {
            "ACTION_START" -> {
                startPlayback()
            }
            "ACTION_TOGGLE" -> {
                MixPlayer.instance.togglePlayPause(this)
            }
            "ACTION_PLAY_PREVIOUS" -> {
                MixPlayer.instance.playPrevious(this)
            }
            "ACTION_PLAY_NEXT" -> {
                MixPlayer.instance.playNext(this)
            }
            "ACTION_STOP" -> {
                stop()
            }
            "ACTION_PAUSE" -> {
                pauseOrStop(false)
            }
            "ACTION_RESUME" -> {

                // Same resume steps as resumePlayer in the listener, without unregistering the
                // receiver first.
                val track = MixPlayer.instance.currentTrack

                if (track != null) {
                    session =
                            PlaybackSession(track.id(), track.durationSeconds)
                    session?.setStartPosition(MixPlayer.instance.position)
                }

                startProgressTimer()

                try {
                    registerReceiver(noisyReceiver, noisyFilter)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                player?.b?.a(true)

                showNotification()
                updateMetadata()

                updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
            }
        }

        // Registered on every start command, so MixPlayer always holds this service's listener.
        MixPlayer.instance.setServiceListener(playbackListener)

        isRunning = true

        // START_NOT_STICKY keeps the system from restarting the service with a null intent after
        // it is killed.
        return Service.START_NOT_STICKY
    }

    /**
     * Publishes id, album, artist, title and duration of the current track; it returns early when
     * there is no track or no media session.
     */
    private fun updateMetadata() {
        MixPlayer.instance.currentTrack?.let { track: Track ->
            val metadata = mediaSession ?: return

            metadata.setMetadata(
                    MediaMetadataCompat.Builder()
                            .apply {
                                putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, track.id())
                                putString(MediaMetadataCompat.METADATA_KEY_ALBUM, track.albumName)
                                putString(MediaMetadataCompat.METADATA_KEY_ARTIST, track.artistName)
                                // Duration is stored in seconds and converted to milliseconds,
                                // e.g. 240 s becomes 240000.
                                putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 1000 * track.durationSeconds.toLong())
                                putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.title)
                            }
                            .build()
            )
        }
    }

    /**
     * Ducking lowers the volume to 0.1 and sets state 1, which makes startPlayback also start at
     * 0.1 until focus is granted again.
     */
    override fun onAudioFocusDuck() {
        audioFocusState = 1
        player?.apply {
            a(0.1f)
        }
    }

    /**
     * Returns the same channelId each time; creating a channel that already exists does not add a
     * second one. Low importance means the notification makes no sound.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel2(): String {
        val chan = NotificationChannel(
                channelId,
                "Tunebox Background Music Service",
                NotificationManager.IMPORTANCE_LOW
        )

        chan.lightColor = Color.BLUE
        chan.importance = NotificationManager.IMPORTANCE_LOW
        chan.enableVibration(false)
        chan.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        val manager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)

        return channelId
    }

    /**
     * Converts the player's millisecond position to whole seconds, e.g. 65432 becomes 65, and
     * saves it through the current PlaybackSession; it does nothing without a player or a session.
     */
    private fun saveProgress() {
        player?.apply {
            val currentSessionPosition = (this.b.currentPosition / 1000).toInt()
            session?.apply {
                this.savePosition(applicationContext, currentSessionPosition)
            }
        }
    }

    /**
     * Records in preferences whether a track was playing (state 2), and pauses it if so;
     * onAudioFocusGain reads this flag to decide whether to resume.
     */
    override fun onAudioFocusLoss() {
        audioFocusState = 0

        SessionManager.prefManager.preferences.edit().putBoolean(
                "PLAYER_WAS_ACTIVE_BEFORE_LOOSING_FOCUS",
                MixPlayer.instance.currentTrack != null && MixPlayer.instance.currentTrack!!.state == 2
        ).apply()

        if (MixPlayer.instance.currentTrack != null && MixPlayer.instance.currentTrack!!.state == 2) {
            MixPlayer.instance.pause(this)
        }
    }

    /**
     * Position is reported as unknown with speed 1.0; only the state value changes between calls.
     */
    private fun updatePlaybackState(state: Int) {
        mediaSession?.apply {
            stateBuilder.setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f)

            setPlaybackState(stateBuilder.build())
        }
    }

    /**
     * Progress is saved before the timer stops and the player gets a(false), so the saved position
     * matches the position at pause time.
     */
    private fun pauseOrStop(finish: Boolean) {

        saveProgress()
        progressTimer.cancel()

        try {
            unregisterReceiver(noisyReceiver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        player?.b?.a(false)

        // When finish is true, API 26 and up remove the foreground notification while the service
        // keeps running, and older versions stop the service; a plain pause refreshes the
        // notification instead, showing the play icon.
        if (finish) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true)
            } else {
                stopSelf()
            }
        } else {
            showNotification()
        }

        updatePlaybackState(if (finish) PlaybackStateCompat.STATE_STOPPED else PlaybackStateCompat.STATE_PAUSED)
    }

    /**
     * There is no browsable media tree; every request is answered with null.
     */
    override fun onLoadChildren(parentId: String, result: Result<List<MediaBrowserCompat.MediaItem>>) {
        result.sendResult(null)
    }

    /**
     * Every client gets the same root "root", without any check of the package or uid.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        return BrowserRoot("root", null)
    }

    /**
     * Restores full volume, then resumes only if playback was active when focus was lost, clearing
     * the flag first so a later gain does not resume again.
     */
    override fun onAudioFocusGain() {
        audioFocusState = 2
        player?.apply { a(1.0f) }

        val playerWasActive = SessionManager.prefManager.preferences.getBoolean(
                "PLAYER_WAS_ACTIVE_BEFORE_LOOSING_FOCUS", false
        )

        if (playerWasActive) {
            SessionManager.prefManager.preferences.edit().putBoolean("PLAYER_WAS_ACTIVE_BEFORE_LOOSING_FOCUS", false).apply()
            MixPlayer.instance.playOrResume(this)
        }
    }

    /**
     * Gives other classes access to private state and actions by passing the service instance
     * explicitly.
     */
    companion object {
        /**
         * Shared across instances; replaced whenever a track starts or resumes, and used by
         * saveProgress.
         */
        @JvmStatic
        var session: PlaybackSession? = null

        @JvmStatic
        fun getPlayer(service: MusicService): hF? {
            return service.player
        }

        @JvmStatic
        fun getSavedPosition(service: MusicService): Int {
            return service.savedPosition
        }

        @JvmStatic
        fun getProgressTask(service: MusicService): Runnable {
            return service.progressTask
        }

        @JvmStatic
        fun reportPosition(service: MusicService): Unit {
            return service.saveProgress()
        }

        @JvmStatic
        fun setSavedPosition(service: MusicService, position: Int) {
            service.savedPosition = position
        }

        @JvmStatic
        fun setPendingResume(service: MusicService, pending: Boolean) {
            service.pendingResume = pending
        }

        fun setPlaybackState(service: MusicService, state: Int) {
            service.updatePlaybackState(state)
        }

        @JvmStatic
        fun requestFocus(service: MusicService) {
            service.requestAudioFocus()
        }

        @JvmStatic
        fun requestStop(service: MusicService) {
            service.stop()
        }

        fun getMediaSession(service: MusicService): MediaSessionCompat? {
            return service.mediaSession
        }

        /**
         * True from onCreate or onStartCommand until onDestroy; the listener callbacks check it.
         */
        @JvmStatic
        var isRunning = false
    }

    /**
     * Used both for the API 26+ channel and the pre-O builder.
     */
    private val channelId = "mix_player_service3"
    /**
     * Replaced in startProgressTimer because a cancelled Timer cannot be reused.
     */
    private var progressTimer = Timer()
    /**
     * Created during construction with this instance, after the properties declared above it are
     * initialized.
     */
    private val progressTask = PlaybackProgressRunnable(this)

    private var mediaSession: MediaSessionCompat? = null

}
