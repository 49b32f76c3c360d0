/*
 * Drives the app's music player end to end under Robolectric. Each test opens the main screen's
 * top-100 list, taps a track, then checks the player panel, the service's foreground notification,
 * the static player state and what the test server recorded. Robolectric only queues the services
 * the app starts, so deliver feeds every queued start intent into the one MusicService kept in the
 * service field. play moves the main looper forward in 50 ms steps while real time passes too, and
 * delivers again after each step. newProcess clears the service and static state, so each test,
 * and the restart inside j22, begins without the last one's player.
 */
package mix.mixupload.presentation.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media.session.MediaButtonReceiver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import apiserver.TestServer;
import mix.mixupload.AppTestRunner;
import mix.mixupload.Jobs;
import mix.mixupload.presentation.main.MainActivity;
import mix.mixupload.presentation.main.player.MusicService;
import unnamed.ViewIds;

/** J19 to J23: the player, from a track list of the main screen. */
@RunWith(AppTestRunner.class)
public class PlayerJobsTest {

    /**
     * Built from the first start intent that deliver sees and reused for every later intent;
     * newProcess sets it back to null so the next start builds a fresh one. playing() reads it, so
     * a track must have been delivered before that is called.
     */
    private MusicService service;

    @Before
    public void setUp() {
        Jobs.freshStart();
        // The tracks' audio at the server's address, as the player streams it.
        for (JsonElement track : TestServer.server.state.getAsJsonArray("tracks")) {
            // This changes the server's shared JSON in place, so every later request for the track
            // list gets the prefixed urls.
            track.getAsJsonObject().addProperty("url", TestServer.baseUrl + track.getAsJsonObject().get("url").getAsString());
        }
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones too, so static player and locator state never leaks
        // into the next test.
        newProcess();
    }

    @Test
    public void j19_tappingATrackPlaysItAndTappingAgainPausesIt() throws Exception {
        MainActivity main = top100();

        tap(main, "Night Drive");
        // The tap only queues a start of MusicService; without delivering it, no notification
        // exists and the panel stays hidden.
        deliver();
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.playerSecondaryLayout).getVisibility());
        // 2.5 seconds of looper and real time is enough for the current time to leave 00:00.
        play(2500);
        assertNotEquals("00:00", text(main, ViewIds.currentTimeTextView));
        assertEquals("03:01", text(main, ViewIds.totalTimeTextView));
        assertEquals("Night Drive", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        // Climbs from the title's text view to the first ancestor with a click listener, the row
        // that holds this track's play/pause icon.
        View row = Jobs.findText(Jobs.screen(main), "Night Drive");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        ImageView icon = row.findViewById(ViewIds.playPauseIconImageView);
        assertEquals(mix.mixupload.R.drawable.pause_button, shadowOf(icon.getDrawable()).getCreatedFromResId());

        tap(main, "Night Drive");
        deliver();
        // The 1.2 s wait lets the pause take effect before the time is read; 1.5 s more must leave
        // it unchanged, which shows playback stopped.
        play(1200);
        String paused = text(main, ViewIds.currentTimeTextView);
        play(1500);
        assertEquals(paused, text(main, ViewIds.currentTimeTextView));
        // The tests expect playState 1 after each pause and 2 once playback resumes.
        assertEquals(1, unnamed.MixPlayer.currentTrack.playState);
    }

    @Test
    public void j20_thePanelsButtonsActOnTheQueue() throws Exception {
        MainActivity main = top100();
        tap(main, "Morning Tide");
        deliver();

        // Morning Tide is followed by Night Drive in this queue, and previous goes back to it.
        click(main, ViewIds.nextButton);
        assertEquals("Night Drive", playing());
        click(main, ViewIds.previousButton);
        assertEquals("Morning Tide", playing());

        click(main, ViewIds.repeatButton);
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.repeatActiveImageView).getVisibility());
        // With repeat on, seeking to 180 s and playing 3 s runs Morning Tide to its end, so it
        // restarts: same title, time back at 00:0x.
        seek(main, 180);
        play(3000);
        assertEquals("Morning Tide", playing());
        assertTrue(text(main, ViewIds.currentTimeTextView).startsWith("00:0"));
        click(main, ViewIds.repeatButton);
        // With repeat off, the same end moves on to Night Drive instead.
        seek(main, 180);
        play(3000);
        assertEquals("Night Drive", playing());

        click(main, ViewIds.shuffleButton);
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.shuffleActiveImageView).getVisibility());
        // The shuffle choice is saved under this key in the app's preferences file, so it outlives
        // the screen.
        assertTrue(main.getSharedPreferences("mix.mixupload_preferences", 0).getBoolean("IS_SHUFFLE_TURNED_ON", false));
        // The main button pauses the track that is playing.
        click(main, ViewIds.playMainButton);
        assertEquals(1, unnamed.MixPlayer.currentTrack.playState);
    }

    @Test
    public void j20_theNotificationUnpluggingAndAudioFocusControlThePlayer() throws Exception {
        MainActivity main = top100();
        tap(main, "Morning Tide");
        deliver();
        Context app = RuntimeEnvironment.getApplication();

        // The notification's next button.
        app.startService(new Intent(app, MusicService.class).setAction("ACTION_PLAY_NEXT"));
        play(100);
        assertEquals("Night Drive", playing());
        // The headphones are unplugged.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        play(100);
        // Becoming noisy pauses playback.
        assertEquals(1, unnamed.MixPlayer.currentTrack.playState);
        // Resumes playback, so the focus listener below is the one registered by this latest
        // request.
        click(main, ViewIds.playMainButton);
        // A call takes the audio focus and gives it back.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener;
        // A permanent loss pauses; the later gain resumes, giving playState 2 on the same track.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        play(100);
        assertEquals(1, unnamed.MixPlayer.currentTrack.playState);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        play(100);
        assertEquals(2, unnamed.MixPlayer.currentTrack.playState);
        assertEquals("Night Drive", playing());
        // The headset's pause and play buttons.
        mediaButton(app, KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertEquals(1, unnamed.MixPlayer.currentTrack.playState);
        // A notification sound ducks the music and gives the focus back: the paused track stays paused.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        play(100);
        assertEquals(1, unnamed.MixPlayer.currentTrack.playState);
        mediaButton(app, KeyEvent.KEYCODE_MEDIA_PLAY);
        assertEquals(2, unnamed.MixPlayer.currentTrack.playState);
    }

    @Test
    public void j20_nextAndPreviousSkipTracksTheirAuthorsBlockedAndWrapAround() throws Exception {
        // Only the track with id "2" is marked blocked; in j23 that id belongs to Morning Tide.
        for (JsonElement track : TestServer.server.state.getAsJsonArray("tracks")) {
            track.getAsJsonObject().addProperty("blocked", track.getAsJsonObject().get("id").getAsString().equals("2"));
        }
        MainActivity main = top100();
        tap(main, "Low Sun");
        deliver();

        // From Low Sun, next lands on Night Drive. Previous twice stays on Low Sun, and two nexts
        // come back to Low Sun, which shows the queue wrapping and the blocked track left out.
        click(main, ViewIds.nextButton);
        assertEquals("Night Drive", playing());
        click(main, ViewIds.previousButton);
        assertEquals("Low Sun", playing());
        click(main, ViewIds.previousButton);
        assertEquals("Low Sun", playing());
        click(main, ViewIds.nextButton);
        click(main, ViewIds.nextButton);
        assertEquals("Low Sun", playing());
    }

    @Test
    public void j21_theNowPlayingScreenShowsTheTrackAndItsQueue() throws Exception {
        MainActivity main = top100();
        tap(main, "Morning Tide");
        deliver();

        click(main, ViewIds.showTrackButton);

        // waitFor keeps polling while the lambda returns null; the ternaries below turn a false
        // check into null for that reason.
        Fragment shown = Jobs.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("CURRENT_TRACK_AND_PLAYLIST_SCREEN_KEY"));
        Jobs.waitFor(() -> Jobs.findText(shown.requireView(), "Low Sun"));
        Jobs.waitFor(() -> "Morning Tide".equals(text(shown.requireView(), ViewIds.titleTextView)) ? true : null);
        // Tapping a row on the queue screen plays that track, and the screen's title follows it.
        tap(shown.requireView(), "Night Drive");
        deliver();
        assertEquals("Night Drive", playing());
        Jobs.waitFor(() -> "Night Drive".equals(text(shown.requireView(), ViewIds.titleTextView)) ? true : null);
    }

    @Test
    public void j22_aRestartRestoresTheTrackItsPositionAndQueue() throws Exception {
        MainActivity main = top100();
        tap(main, "Morning Tide");
        deliver();
        // Seek to 90 s, play a little, then pause, so the saved position is about 01:30 when the
        // process ends.
        seek(main, 90);
        play(1200);
        click(main, ViewIds.playMainButton);
        main.finish();
        newProcess();

        MainActivity again = Jobs.mainScreen();

        // The new process's screen shows the saved position without any track being tapped.
        assertTrue(text(again, ViewIds.currentTimeTextView).startsWith("01:3"));
        assertEquals("03:02", text(again, ViewIds.totalTimeTextView));
        // Next from the restored track plays Night Drive, which shows the queue came back too.
        click(again, ViewIds.nextButton);
        assertEquals("Night Drive", playing());
    }

    @Test
    public void j23_theServerReceivesTheChunksThatWerePlayed() throws Exception {
        // Gives the app an active Wi-Fi network, with internet and validated capabilities, before
        // anything plays.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        MainActivity main = top100();
        tap(main, "Morning Tide");
        deliver();
        play(2500);
        // The second tap pauses, which closes the played span that the server then stores as a
        // chunk.
        tap(main, "Morning Tide");
        deliver();

        JsonObject chunk = chunk(0);
        assertEquals("2", chunk.get("track_id").getAsString());
        assertEquals("0", chunk.get("start").getAsString());
        // After about 2.5 s of play the first chunk's stop is at least 1.
        assertTrue(chunk.get("stop").getAsInt() >= 1);

        // A seek while paused: the next chunk starts where the seek went.
        seek(main, 20);
        tap(main, "Morning Tide");
        deliver();
        play(2500);
        tap(main, "Morning Tide");
        deliver();
        assertEquals("20", chunk(1).get("start").getAsString());
    }

    private JsonObject chunk(int index) {
        // Polls the server's chunks array, idling 100 ms per try, until it holds more than index
        // entries; for example, index 1 needs at least two chunks. Null keeps the wait going.
        return Jobs.waitFor(() -> {
            Jobs.idle(100);
            JsonArray chunks = TestServer.server.state.getAsJsonArray("chunks");
            return chunks == null || chunks.size() <= index ? null : chunks.get(index).getAsJsonObject();
        });
    }

    private MainActivity top100() throws Exception {
        // Opens the main screen, switches to the top-100 drawer and waits until the list shows
        // Night Drive.
        MainActivity main = Jobs.mainScreen();
        main.onString("TOP_100_DRAWER_KEY");
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Night Drive"));
        return main;
    }

    private void tap(MainActivity main, String title) {
        tap(Jobs.screen(main), title);
    }

    private void tap(View root, String title) {
        // The title must be shown and have a clickable ancestor; the loop climbs parents until it
        // finds one, and the 100 ms idle lets the click's work run.
        View view = Jobs.findText(root, title);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Jobs.idle(100);
    }

    /** Android runs the service for each intent the app starts it with; Robolectric leaves that to the test. */
    private void deliver() {
        Intent intent;
        // Drains the whole queue of started services, so starts queued while handling one intent
        // are delivered in the same call.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(MusicService.class, intent).create().get();
            }
            // Passes flags 0 and start id 1 for every intent.
            service.onStartCommand(intent, 0, 1);
            if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
                // Android's media session service hands the key that the service passed to its session's
                // controller on to the session; Robolectric has no such service.
                ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(MusicService.Companion.getMediaSession(service).getMediaSession(), "mCbStub"),
                        "onMediaButtonFromController", from(String.class, "mix.mixupload"), from(int.class, 0), from(int.class, 0), from(Intent.class, intent));
            }
        }
    }

    /** Time passes for the player while the app's main thread runs. */
    private void play(long millis) throws InterruptedException {
        // Steps of 50 ms: play(2500) runs 50 steps and play(100) two; a length that isn't a
        // multiple of 50 rounds up to the next step. The sleep lets real time pass for work off
        // the main looper.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            deliver();
        }
    }

    private void click(MainActivity main, int id) throws InterruptedException {
        // The 100 ms of play after the click delivers any service start that the click queued.
        main.findViewById(id).performClick();
        play(100);
    }

    /** The user drags the seek bar to these seconds. */
    private void seek(MainActivity main, int seconds) throws InterruptedException {
        SeekBar bar = main.findViewById(ViewIds.timeSeekBar);
        // Calls the listener with fromUser true, so the app handles it as the user's drag; the
        // progress value is in seconds.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, seconds, true);
        play(100);
    }

    private void mediaButton(Context app, int key) throws InterruptedException {
        // The receiver turns the ACTION_DOWN key into a service start, which play then delivers
        // and hands to the media session.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(app, MediaButtonReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        play(100);
    }

    /** The title of the track the player's notification shows. */
    private String playing() {
        // Needs service to be set and to have shown a foreground notification.
        return shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE);
    }

    /** The app's process ends: the player's state in memory goes with it. */
    private void newProcess() {
        if (service != null) {
            // Destroys the service before clearing the static session, locator and repository
            // fields that a real process end would lose.
            service.onDestroy();
            service = null;
        }
        MusicService.setSession(null);
        unnamed.ServiceLocator.component = null;
        unnamed.ServiceLocator.graph = null;
        unnamed.SessionManager.repository = null;
        Jobs.endProcess();
    }

    private static String text(View root, int id) {
        // Throws a ClassCastException if the view with that id isn't a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
