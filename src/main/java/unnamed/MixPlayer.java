/*
 * Holds process-wide playback state in static fields: the current track, the active paged
 * playlist, the elapsed position and the attached listeners. instance and INSTANCE are the same
 * singleton. UI actions come in through playTrackFromSource and its wrappers, playNext and
 * playPrevious, togglePlayPause and seekTo. These set the track's playState (2 on start or resume,
 * 1 on pause, 0 on the track being left), copy it into the matching repository item, pass the
 * change to the registered listeners, and send an ACTION_START, ACTION_RESUME or ACTION_PAUSE
 * intent to MusicService. The track, position and playlist are saved through PlaylistCache and
 * preferences, so restoreRepository and restoreCurrentTrack can rebuild them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

import mix.mixupload.presentation.main.player.MusicService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MixPlayer {
    /**
     * Every call site casts this to PlayerPresenter, so any listener set here has to be of that
     * type.
     */
    public static PlayerListener playerListener;
    public static PlayerListener servicePlayerListener;

    public static Router playlistListener;
    public static TrackListener trackListener;
    /**
     * seekTo casts this to ServiceSeekListener and does nothing while it is null.
     */
    public static ApiMarker seekListener;
    public static TrackListener secondaryTrackListener;

    /**
     * Both fields hold the same object, created once in the static block.
     */
    public static final MixPlayer instance;
    public static final MixPlayer INSTANCE;
    public static PagedPlaylistRepository currentRepository;
    /**
     * Elapsed playback in whole seconds; positionText holds the same moment formatted as mm:ss.
     */
    public static int position;
    public static Track currentTrack;
    public static String positionText;

    static {
        instance = new MixPlayer();
        INSTANCE = instance;
        positionText = "00:00";
    }

    /**
     * Drops the track, the playlist and the UI listeners. servicePlayerListener, seekListener,
     * position and positionText keep their values.
     */
    public final void clearState() {
        currentTrack = null;
        currentRepository = null;
        playerListener = null;
        playlistListener = null;
        trackListener = null;
        secondaryTrackListener = null;
    }

    public final void clearPlayerListener() {
        playerListener = null;
    }

    /**
     * Pushes the current time at once, so a newly attached listener shows the position without
     * waiting for the next update.
     */
    public final void setPlayerListener(PlayerListener nextListener) {
        playerListener = nextListener;
        notifyPlayerListener();
    }

    public final void setServiceListener(PlayerListener nextListener) {
        servicePlayerListener = nextListener;
    }

    /**
     * Passes null as the duration when no track is set.
     */
    public final void notifyPlayerListener() {
        PlayerListener listener = playerListener;
        if (listener != null) {
            Track track = currentTrack;
            TrackTimeUiData timeData = new TrackTimeUiData(positionText, position, track != null ? Integer.valueOf(track.durationSeconds) : null);
            ((PlayerPresenter) listener).onTimeChanged(timeData);
        }
    }

    public final void clearPlaylistListener() {
        playlistListener = null;
    }

    public final void clearTrackListener() {
        trackListener = null;
    }

    public final void clearSecondaryTrackListener() {
        secondaryTrackListener = null;
    }

    /**
     * Hands the current track, if there is one, to the new listener at once. setTrackListener and
     * setPlaylistListener do the same for their listeners.
     */
    public final void setSecondaryTrackListener(TrackListener nextListener) {
        secondaryTrackListener = nextListener;
        Track track = currentTrack;
        if (track != null) {
            TrackListener listener = secondaryTrackListener;
            if (listener != null) {
                listener.onTrackChanged(track);
            }
        }
    }

    public final void setPlaylistListener(Router nextListener) {
        playlistListener = nextListener;
        Track track = currentTrack;
        if (track != null) {
            Router listener = playlistListener;
            if (listener != null) {
                PlaylistRouter.markCurrent(listener, track);
            }
        }
    }

    public final void setTrackListener(TrackListener nextListener) {
        trackListener = nextListener;
        Track track = currentTrack;
        if (track != null) {
            TrackListener listener = trackListener;
            if (listener != null) {
                listener.onTrackChanged(track);
            }
        }
    }

    public final void setSeekListener(ApiMarker nextListener) {
        seekListener = nextListener;
    }

    public final PagedPlaylistRepository getCurrentRepository() {
        return currentRepository;
    }

    /**
     * Keeps the copy returned by cloneWith(true) as the active playlist, while the repository
     * passed in is the one written to the cache.
     */
    public final void setCurrentRepository(PagedPlaylistRepository repository) {
        currentRepository = repository.cloneWith(true);
        PlaylistCache.cache.savePlaylist(repository);
    }

    /**
     * Also stores the repository's playlist key in preferences. restoreRepository reads that key
     * back and chooses which repository to rebuild from its value.
     */
    public final void setRepository(PagedPlaylistRepository repository) {
        setCurrentRepository(repository);
        PreferenceStore prefs = SessionManager.INSTANCE.getPrefManager();
        String playlistKey = repository.getPlaylistKey();
        PrefsUtil.putString(prefs.preferences, "CURRENT_REPOSITORY_TYPE_KEY", playlistKey);
    }

    public final int getPosition() {
        return position;
    }

    // Rebuilds the last used repository from its saved type and fills it with the cached items.
    public final void restoreRepository() {
        String repositoryType = PreferenceStore.getString(SessionManager.INSTANCE.getPrefManager(), "CURRENT_REPOSITORY_TYPE_KEY", null, 2);
        // Does nothing if no type was saved or a playlist is already active, so a live repository
        // is never replaced.
        if (repositoryType != null && repositoryType.length() != 0 && currentRepository == null) {
            switch (repositoryType) {
                case "GenreRepository": {
                    // The shared registry is created on first use; each case below repeats this
                    // check before asking it for a repository.
                    if (ServiceLocator.graph == null) {
                        ServiceLocator.graph = new ServiceRegistry();
                    }
                    ServiceRegistry factory = ServiceLocator.graph;
                    currentRepository = factory.createGenreRepository(true);
                    break;
                }
                case "Top100Repository": {
                    if (ServiceLocator.graph == null) {
                        ServiceLocator.graph = new ServiceRegistry();
                    }
                    ServiceRegistry factory = ServiceLocator.graph;
                    currentRepository = factory.createTop100Repository(true);
                    break;
                }
                case "SearchResultsRepository": {
                    if (ServiceLocator.graph == null) {
                        ServiceLocator.graph = new ServiceRegistry();
                    }
                    ServiceRegistry factory = ServiceLocator.graph;
                    currentRepository = factory.createSearchResultsRepository(true);
                    break;
                }
                case "LabelProfileRepository": {
                    if (ServiceLocator.graph == null) {
                        ServiceLocator.graph = new ServiceRegistry();
                    }
                    ServiceRegistry factory = ServiceLocator.graph;
                    currentRepository = factory.createLabelProfilePlaylistSource(true);
                    break;
                }
                case "FeedRepository": {
                    if (ServiceLocator.graph == null) {
                        ServiceLocator.graph = new ServiceRegistry();
                    }
                    ServiceRegistry factory = ServiceLocator.graph;
                    currentRepository = factory.createFeedRepository(true);
                    break;
                }
                // This type comes from a static getter rather than from the registry.
                case "DeeplinkTrackRepository":
                    currentRepository = ServiceLocator.getDeeplinkTrackRepository(true);
                    break;
                case "PlaylistUIRepository": {
                    if (ServiceLocator.graph == null) {
                        ServiceLocator.graph = new ServiceRegistry();
                    }
                    ServiceRegistry factory = ServiceLocator.graph;
                    currentRepository = factory.createPlaylistUiRepository(true);
                    break;
                }
                case "ArtistProfileRepository": {
                    if (ServiceLocator.graph == null) {
                        ServiceLocator.graph = new ServiceRegistry();
                    }
                    ServiceRegistry factory = ServiceLocator.graph;
                    currentRepository = factory.createArtistProfileRepository(true);
                    break;
                }
                case "ProfileRepository": {
                    if (ServiceLocator.graph == null) {
                        ServiceLocator.graph = new ServiceRegistry();
                    }
                    ServiceRegistry factory = ServiceLocator.graph;
                    currentRepository = factory.createProfilePlaylistRepository(true);
                    break;
                }
                // An unknown type leaves currentRepository null, and that skips loading the cached
                // items below.
                default:
                    break;
            }
            // The cached items replace whatever the newly built repository holds.
            PagedPlaylistRepository repository = currentRepository;
            if (repository != null) {
                repository.items = PlaylistCache.cache.loadPlaylistItems();
            }
        }
    }

    /**
     * The saved position is read only when a track was restored; otherwise position and
     * positionText keep their current values.
     */
    public final void restoreCurrentTrack() {
        currentTrack = PlaylistCache.cache.loadCurrentTrack();
        Track track = currentTrack;
        if (track != null) {
            positionText = PlaylistCache.cache.getPositionText();
            position = PlaylistCache.cache.getSavedPosition(track.durationSeconds);
        }
    }

    /**
     * Starts from 0 when fromStart is true and from the cached position otherwise. A blocked track
     * is ignored: no state change, no listener call, no intent.
     */
    public final void startTrack(Track track, Context context, boolean fromStart) {
        if (isPlayable(track)) {
            track.playState = 2;
            // setCurrentTrack saves the track first. The sync then copies its new playState into
            // the repository's own item, which may be a different object with the same id.
            setCurrentTrack(track);
            syncCurrentTrackInRepository();
            if (fromStart) {
                positionText = "00:00";
                position = 0;
            } else {
                positionText = PlaylistCache.cache.getPositionText();
                position = PlaylistCache.cache.getSavedPosition(track.durationSeconds);
            }

            notifyPlayerListener();
            Track current = currentTrack;
            if (current != null) {
                Router playlist = playlistListener;
                if (playlist != null) {
                    PlaylistRouter.markCurrent(playlist, current);
                }

                TrackListener listener = trackListener;
                if (listener != null) {
                    listener.onTrackChanged(current);
                }

                TrackListener secondaryListener = secondaryTrackListener;
                if (secondaryListener != null) {
                    secondaryListener.onTrackChanged(current);
                }
            }

            PlayerListener player = playerListener;
            if (player != null) {
                ((PlayerPresenter) player).onPlayingChanged(true);
            }

            // The intent is sent last, after the state and every listener have been updated.
            context.startService((new Intent(context, MusicService.class)).setAction("ACTION_START"));
        }

    }

    // Bit 4 of the mask selects the default value (true) for fromStart.
    public static void startTrackDefault(MixPlayer player, Track track, Context context, boolean fromStart, int mask) {
        // Any other mask keeps the caller's fromStart. playOrResume passes 4, so its call always
        // starts from 00:00.
        if ((mask & 4) != 0) {
            fromStart = true;
        }

        player.startTrack(track, context, fromStart);
    }

    /**
     * Unlike startTrack, it neither resets the position nor notifies secondaryTrackListener. It
     * marks the current track as playing, saves and syncs it, then sends ACTION_RESUME even when
     * no track is set.
     */
    public final void resume(Context context) {
        Track track = currentTrack;
        if (track != null) {
            track.playState = 2;
        }

        Track resumedTrack = currentTrack;
        if (resumedTrack != null) {
            // Setting the same track again writes its new playState to the cache.
            instance.setCurrentTrack(resumedTrack);
        }

        syncCurrentTrackInRepository();
        Track current = currentTrack;
        if (current != null) {
            Router playlist = playlistListener;
            if (playlist != null) {
                PlaylistRouter.markCurrent(playlist, current);
            }

            TrackListener listener = trackListener;
            if (listener != null) {
                listener.onTrackChanged(current);
            }
        }

        PlayerListener player = playerListener;
        if (player != null) {
            ((PlayerPresenter) player).onPlayingChanged(true);
        }

        context.startService((new Intent(context, MusicService.class)).setAction("ACTION_RESUME"));
    }

    /**
     * At position 0 the current track is started from 00:00, and with no current track nothing
     * happens. At any other position the track is resumed.
     */
    public final void playOrResume(Context context) {
        if (position == 0) {
            Track track = currentTrack;
            if (track != null) {
                startTrackDefault(instance, track, context, false, 4);
            }
        } else {
            resume(context);
        }

    }

    /**
     * Sets paused state and updates the listeners without contacting MusicService; pause adds the
     * ACTION_PAUSE intent.
     */
    public final void markPaused() {
        Track track = currentTrack;
        if (track != null) {
            track.playState = 1;
        }

        Track pausedTrack = currentTrack;
        if (pausedTrack != null) {
            instance.setCurrentTrack(pausedTrack);
        }

        syncCurrentTrackInRepository();
        Track current = currentTrack;
        if (current != null) {
            Router playlist = playlistListener;
            if (playlist != null) {
                PlaylistRouter.markCurrent(playlist, current);
            }

            TrackListener listener = trackListener;
            if (listener != null) {
                listener.onTrackChanged(current);
            }
        }

        PlayerListener player = playerListener;
        if (player != null) {
            ((PlayerPresenter) player).onPlayingChanged(false);
        }
    }

    public final void pause(Context context) {
        markPaused();
        context.startService((new Intent(context, MusicService.class)).setAction("ACTION_PAUSE"));
    }

    public final Track getCurrentTrack() {
        return currentTrack;
    }

    /**
     * Every call writes the track to PlaylistCache, so restoreCurrentTrack later finds the latest
     * playState.
     */
    public final void setCurrentTrack(Track track) {
        currentTrack = track;
        PlaylistCache.cache.saveCurrentTrack(track);
    }

    /**
     * Chooses the track before the current one in the active playlist and starts it from 00:00. If
     * none can be chosen, it pauses instead.
     */
    public final void playPrevious(Context context) {
        PagedPlaylistRepository repository = currentRepository;
        Track previousTrack = null;
        ArrayList<Track> items;
        if (repository != null) {
            items = repository.items;
        } else {
            items = null;
        }

        Track matchedTrack = null;
        if (items != null) {
            Iterator<Track> iterator = items.iterator();
            while (iterator.hasNext()) {
                Track item = iterator.next();
                Track playing = currentTrack;
                // Tracks are matched by id, not by reference, because currentTrack need not be the
                // same object as the list item.
                if (Intrinsics.areEqual(item.getTrackId(), playing != null ? playing.getTrackId() : null)) {
                    matchedTrack = item;
                    break;
                }
            }
        }

        // If the current track is not in the list, the first playable item is used; for example
        // [blocked, A, B] gives A. An empty or all-blocked list leaves previousTrack null, which
        // leads to a pause.
        if (matchedTrack == null) {
            Crashlytics.logException(new IllegalStateException("getPreviousTrackFoundNull"));
            if (items != null && !items.isEmpty()) {
                int playableIndex = -1;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    if (isPlayable(items.get(i))) {
                        playableIndex = i;
                        break;
                    }
                }

                if (playableIndex >= 0) {
                    previousTrack = items.get(playableIndex);
                }
            }
        } else {
            int index = items.indexOf(matchedTrack);
            if (index > 0) {
                int previousIndex;
                if (SessionManager.INSTANCE.isShuffleOn()) {
                    // With shuffle on, the start is a random index in [0, size). The walk back
                    // below still applies, so a blocked pick moves to an earlier playable item.
                    previousIndex = ThreadLocalRandom.current().nextInt(0, items.size());
                } else {
                    previousIndex = index - 1;
                }

                // Walk back to the nearest playable track.
                while (true) {
                    if (previousIndex < 0) {
                        previousIndex = -1;
                        break;
                    }

                    if (isPlayable(items.get(previousIndex))) {
                        break;
                    }

                    previousIndex--;
                }

                // Nothing playable before it: wrap around to the last playable track.
                if (previousIndex == -1) {
                    // Example: items [X, C, B] with X blocked and current C at index 1. The walk
                    // tries index 0, finds it blocked and ends at -1. This scan then starts at
                    // index 2 and picks B.
                    for (int i = items.size() - 1; i >= 0; i--) {
                        if (isPlayable(items.get(i))) {
                            previousIndex = i;
                            break;
                        }
                    }
                }

                if (previousIndex >= 0) {
                    previousTrack = items.get(previousIndex);
                }
            } else {
                // At index 0 the first item, which is the current track itself, is chosen, so the
                // track restarts from 00:00.
                previousTrack = items.get(0);
            }
        }

        if (previousTrack == null) {
            pause(context);
        } else {
            // Before switching, the cached position of the outgoing track is passed to the
            // playback session. Its state is reset to 0 and reported to trackListener.
            Track playing = currentTrack;
            if (playing != null) {
                PlaybackSession session = MusicService.getSession();
                if (session != null) {
                    session.updatePosition(context, PlaylistCache.cache.getSavedPosition(playing.durationSeconds));
                }

                playing.playState = 0;
                TrackListener listener = trackListener;
                if (listener != null) {
                    listener.onTrackChanged(playing);
                }
            }

            PlayerListener player = playerListener;
            if (player != null) {
                ((PlayerPresenter) player).onPlayingChanged(false);
            }

            startTrack(previousTrack, context, true);
        }
    }

    /**
     * Works like playPrevious in the forward direction. It also launches a coroutine for more
     * items when the current track is among the last five.
     */
    public final void playNext(Context context) {
        PagedPlaylistRepository repository = currentRepository;
        Track nextTrack = null;
        ArrayList<Track> items;
        if (repository != null) {
            items = repository.items;
        } else {
            items = null;
        }

        Track matchedTrack = null;
        if (items != null) {
            Iterator<Track> iterator = items.iterator();
            while (iterator.hasNext()) {
                Track item = iterator.next();
                Track playing = currentTrack;
                if (Intrinsics.areEqual(item.getTrackId(), playing != null ? playing.getTrackId() : null)) {
                    matchedTrack = item;
                    break;
                }
            }
        }

        if (matchedTrack == null) {
            Crashlytics.logException(new IllegalStateException("getNextTrackFoundNull"));
            if (items != null && !items.isEmpty()) {
                int playableIndex = -1;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    if (isPlayable(items.get(i))) {
                        playableIndex = i;
                        break;
                    }
                }

                if (playableIndex >= 0) {
                    nextTrack = items.get(playableIndex);
                }
            }
        } else {
            int index = items.indexOf(matchedTrack);
            // Close to the end of the loaded items: load the next page.
            if (index >= items.size() - 5) {
                // Example: with 20 items, indexes 15 to 19 launch NextTrackCoroutine on
                // AppScopes.scope. The choice below uses the list as it stands now.
                BuildersKt.launch(AppScopes.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new NextTrackCoroutine().invoke(continuation));
            }

            if (index < items.size() && index >= 0) {
                int nextIndex;
                if (SessionManager.INSTANCE.isShuffleOn()) {
                    nextIndex = ThreadLocalRandom.current().nextInt(0, items.size());
                } else if (index == items.size() - 1) {
                    nextIndex = 0;
                } else {
                    nextIndex = index + 1;
                }

                int size = items.size();
                int playableIndex = nextIndex;
                while (true) {
                    if (playableIndex >= size) {
                        playableIndex = -1;
                        break;
                    }

                    if (isPlayable(items.get(playableIndex))) {
                        break;
                    }

                    playableIndex++;
                }

                // Nothing playable after it: wrap around to the start of the list.
                int resultIndex = playableIndex;
                // Example: items [A, B, cur, X, Y] with X and Y blocked. nextIndex is 3, the
                // forward scan runs past the end, and this loop checks 0 to 2 and picks A. The
                // range includes the current track, so it is chosen when every other item is
                // blocked.
                if (playableIndex == -1) {
                    for (int i = 0; i < nextIndex; i++) {
                        if (isPlayable(items.get(i))) {
                            resultIndex = i;
                            break;
                        }
                    }
                }

                if (resultIndex >= 0) {
                    nextTrack = items.get(resultIndex);
                }
            }
        }

        if (nextTrack == null) {
            pause(context);
        } else {
            Track playing = currentTrack;
            if (playing != null) {
                PlaybackSession session = MusicService.getSession();
                if (session != null) {
                    session.updatePosition(context, PlaylistCache.cache.getSavedPosition(playing.durationSeconds));
                }

                playing.playState = 0;
                TrackListener listener = trackListener;
                if (listener != null) {
                    listener.onTrackChanged(playing);
                }

                // Unlike playPrevious, this copies the outgoing track's reset playState into the
                // repository.
                instance.syncCurrentTrackInRepository();
            }

            PlayerListener player = playerListener;
            if (player != null) {
                ((PlayerPresenter) player).onPlayingChanged(false);
            }

            startTrack(nextTrack, context, true);
        }

    }

    /**
     * Copies bookmark and playState from currentTrack onto the first repository item with the same
     * id. Does nothing when there is no repository, no track or no match.
     */
    public final void syncCurrentTrackInRepository() {
        PagedPlaylistRepository repository = currentRepository;
        if (repository != null && currentTrack != null) {
            Iterator<Track> iterator = repository.items.iterator();

            Track matchedTrack = null;
            while (iterator.hasNext()) {
                Track item = iterator.next();
                String itemId = item.getTrackId();
                if (Intrinsics.areEqual(itemId, currentTrack.getTrackId())) {
                    matchedTrack = item;
                    break;
                }
            }

            if (matchedTrack != null) {
                int index = currentRepository.items.indexOf(matchedTrack);
                Track storedTrack = currentRepository.items.get(index);
                Track current = currentTrack;
                storedTrack.bookmark = current.bookmark;
                storedTrack.playState = current.playState;
            }
        }

    }

    /**
     * Saves the track id in preferences and sets the session to the deeplink repository before
     * playing, so playTrackFromSource can make it the active playlist.
     */
    public final void playDeeplinkTrack(Track track, Context context) {
        PreferenceStore prefs = SessionManager.INSTANCE.getPrefManager();
        String trackId = track.getTrackId();
        PrefsUtil.putString(prefs.preferences, "DEEPLINK_TRACK_MIX_PLAYER_KEY", trackId);
        SessionManager.INSTANCE.setRepository(ServiceLocator.getDeeplinkTrackRepository(false));
        playTrackFromSource(track, context, track.getTrackId());
    }

    /**
     * Uses the session repository's item with the same id when there is one, so later state
     * changes land on that instance; otherwise uses the given track.
     */
    public final void playTrackResolved(Track track, Context context) {
        PagedPlaylistRepository sessionRepository = SessionManager.INSTANCE.getRepository();
        Track resolvedTrack;
        if (sessionRepository == null || (resolvedTrack = sessionRepository.findItemById(track.getTrackId())) == null) {
            resolvedTrack = track;
        }

        playTrackFromSource(resolvedTrack, context, track.getTrackId());
    }

    /**
     * With no current track, it adopts the session repository and starts from 00:00. With the same
     * id it toggles: state 2 pauses, state 1 resumes, and any other state starts from the cached
     * position. With a different id, it reports the outgoing position, resets that track to 0,
     * switches playlists only when the playlist ids differ, and starts the new track from 00:00.
     */
    public final void playTrackFromSource(Track track, Context context, String trackId) {
        Track current = currentTrack;
        if (current == null) {
            PagedPlaylistRepository sessionRepository = SessionManager.INSTANCE.getRepository();
            if (sessionRepository != null) {
                instance.setRepository(sessionRepository);
            }

            startTrack(track, context, true);
        } else if (Intrinsics.areEqual(current.getTrackId(), trackId)) {
            Track playing = currentTrack;
            if (playing != null && playing.playState == 2) {
                // The state is also set on the incoming object, because it may be a different
                // instance from currentTrack.
                track.playState = 1;
                pause(context);
            } else {
                Track paused = currentTrack;
                if (paused != null && paused.playState == 1) {
                    track.playState = 2;
                    resume(context);
                } else {
                    startTrack(track, context, false);
                }
            }
        } else {
            Track previous = currentTrack;
            if (previous != null) {
                previous.playState = 0;
                PlaybackSession session = MusicService.getSession();
                if (session != null) {
                    session.updatePosition(context, PlaylistCache.cache.getSavedPosition(previous.durationSeconds));
                }
            }

            PagedPlaylistRepository sessionRepository = SessionManager.INSTANCE.getRepository();
            if (sessionRepository != null) {
                String playlistId = sessionRepository.getPlaylistId();
                PagedPlaylistRepository repository = currentRepository;
                if (!Intrinsics.areEqual(playlistId, repository != null ? repository.getPlaylistId() : null)) {
                    instance.setRepository(sessionRepository);
                }
            }

            startTrack(track, context, true);
        }

    }

    /**
     * Looks the id up in the session repository; if it is not found, an exception is logged and
     * nothing plays.
     */
    public final void updateTrackStatusFromList(String scTrackId, Context context) {
        PagedPlaylistRepository sessionRepository = SessionManager.INSTANCE.getRepository();
        Track track;
        if (sessionRepository != null) {
            track = sessionRepository.findItemById(scTrackId);
        } else {
            track = null;
        }

        if (track == null) {
            Crashlytics.logException(new IllegalStateException("MixPlayer#updateTrackStatusFromList found track is null"));
        } else {
            playTrackFromSource(track, context, scTrackId);
        }

    }

    /**
     * Uses the same toggle logic as playTrackFromSource, but takes the track from the active
     * playlist and never switches playlists.
     */
    public final void updateTrackStatusInPlaylist(String scTrackId, Context context) {
        PagedPlaylistRepository repository = currentRepository;
        Track track;
        if (repository != null) {
            track = repository.findItemById(scTrackId);
        } else {
            track = null;
        }

        if (track == null) {
            Crashlytics.logException(new IllegalStateException("MixPlayer#updateTrackStatusInnerPlaylist found track is null"));
        } else {
            Track current = currentTrack;
            if (Intrinsics.areEqual(current != null ? current.getTrackId() : null, scTrackId)) {
                Track playing = currentTrack;
                if (playing != null && playing.playState == 2) {
                    track.playState = 1;
                    pause(context);
                } else {
                    Track paused = currentTrack;
                    if (paused != null && paused.playState == 1) {
                        track.playState = 2;
                        resume(context);
                    } else {
                        startTrack(track, context, false);
                    }
                }
            } else {
                Track previous = currentTrack;
                if (previous != null) {
                    previous.playState = 0;
                    PlaybackSession session = MusicService.getSession();
                    if (session != null) {
                        session.updatePosition(context, PlaylistCache.cache.getSavedPosition(previous.durationSeconds));
                    }
                }

                startTrack(track, context, true);
            }
        }

    }

    /**
     * Does nothing until a seek listener is attached. Example: 125 seconds gives timeMs 125000 and
     * the text "02:05". Minutes have no upper limit, so 6000 seconds shows "100:00".
     */
    public final void seekTo(int seconds) {
        long timeMs = seconds * 1000L;
        ApiMarker listener = seekListener;
        if (listener != null) {
            ServiceSeekListener serviceListener = (ServiceSeekListener) listener;
            Track track = instance.getCurrentTrack();
            if (track != null) {
                PlaybackSession session = MusicService.getSession();
                if (session != null) {
                    // The session first receives the position cached before this seek; the new one
                    // is saved below.
                    session.updatePosition(serviceListener.service.getApplicationContext(), PlaylistCache.cache.getSavedPosition(track.durationSeconds));
                }
            }

            MusicService.setSavedPosition(serviceListener.service, (int) (timeMs / 1000));
            // Also while paused, so that ACTION_RESUME starts the next chunk here.
            setPosition(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60), seconds);
            MusicService.requestFocus(serviceListener.service);
            hF player = MusicService.getPlayer(serviceListener.service);
            if (player != null) {
                player.a(timeMs);
            }

            Track current = instance.getCurrentTrack();
            if (current != null) {
                // A new session replaces the old one, and then takes its position from the
                // service's saved position.
                MusicService.setSession(new PlaybackSession(current.getTrackId(), current.durationSeconds, false));
                PlaybackSession session = MusicService.getSession();
                if (session != null) {
                    session.setPosition(MusicService.getSavedPosition(serviceListener.service));
                }
            }
        }

    }

    /**
     * Returns null when there is no current track and Unit otherwise. A paused track resumes only
     * while MusicService is running; otherwise it starts again from its cached position.
     */
    public final Unit togglePlayPause(Context context) {
        Track track = currentTrack;
        Unit result;
        if (track != null) {
            int playState = track.playState;
            if (playState == 2) {
                instance.pause(context);
            } else if (playState == 1 && MusicService.isRunning()) {
                instance.resume(context);
            } else {
                instance.startTrack(track, context, false);
            }

            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Unlike notifyPlayerListener, this uses the values passed in, and it saves both the text and
     * the seconds before notifying.
     */
    public final void setPosition(String displayPosition, int seconds) {
        positionText = displayPosition;
        position = seconds;
        PlaylistCache.cache.savePositionText(displayPosition);
        PlaylistCache.cache.savePosition(seconds);
        PlayerListener listener = playerListener;
        if (listener != null) {
            Track track = currentTrack;
            TrackTimeUiData timeData = new TrackTimeUiData(displayPosition, seconds, track != null ? Integer.valueOf(track.durationSeconds) : null);
            ((PlayerPresenter) listener).onTimeChanged(timeData);
        }

    }

    // A track plays unless its author blocked it.
    private static boolean isPlayable(Track track) {
        return !track.blocked;
    }
}
