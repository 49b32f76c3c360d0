/*
 * Calls the app's API clients from Java against the test server and maps what comes back with
 * TrackMapper. Suspend functions are run through BuildersKt.runBlocking, whose lambda hands over
 * the Continuation c as their last argument. The session added first lets the "tok-anna" token act
 * as user 101; a token with no session must fail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import apiserver.TestServer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import mix.mixupload.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The feed, a playlist's tracks and the single-track calls go through the app's Retrofit to the API stand-in and come
 * back as tracks.
 */
@RunWith(AppTestRunner.class)
public class TrackApiTest {

    @Test
    public void feedPlaylistAndDownloadsComeBackAsTracks() throws Exception {
        // Adds a session for "tok-anna" as user 101, so calls that carry this token are
        // authorised.
        TestServer.server.state.getAsJsonObject("sessions").addProperty("tok-anna", "101");
        FeedApi feed = new FeedApi(AppDependencies.retrofit.create(FeedApi2.class));

        List<Track> tracks = new TrackMapper().map(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> feed.getFeed(0, 0, "tok-anna", c)));
        List<String> ids = new ArrayList<>();
        for (Track track : tracks) {
            ids.add(track.getId());
        }
        // Four tracks, newest first.
        assertEquals(List.of("4", "3", "2", "1"), ids);
        assertEquals("Juno Park", tracks.get(0).getArtistName());
        assertEquals("tracks/4.mp3", tracks.get(0).url);
        assertEquals(184, tracks.get(0).durationSeconds);
        assertEquals("/sunrec", tracks.get(0).labelLink);
        assertFalse(tracks.get(0).downloaded);
        // The next page of the feed, with 1 as its first argument, comes back empty.
        List<FeedItem> next = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> feed.getFeed(1, 0, "tok-anna", c));
        assertTrue(next.isEmpty());

        // After addDownload the same track, read again through getTrack, is marked downloaded.
        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ApiService.INSTANCE.addDownload("4", "tok-anna", c)));
        ApiService.TrackResponse response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ApiService.INSTANCE.getTrack("4", "tok-anna", c));
        assertTrue(new TrackMapper().map(Collections.singletonList(response.getTrack())).get(0).downloaded);

        ItemRepository playlists = new ItemRepository(AppDependencies.retrofit.create(ItemApi.class));
        // Playlist p1 of the user "anna" holds two tracks, the first of them track "1".
        List<FeedItem> playlist = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> playlists.fetchItems(0, "anna/playlist/p1", "tok-anna", c));
        assertEquals("1", playlist.get(0).getId());
        assertEquals(2, playlist.size());

        try {
            // An unknown token must throw ApiErrorException carrying the server's message;
            // reaching fail() means no error came.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ApiService.INSTANCE.getTrack("4", "unknown", c));
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof ApiErrorException);
            assertEquals("Authorization required", e.getMessage());
        }
    }
}
