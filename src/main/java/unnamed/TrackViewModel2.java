/*
 * Backs a track details screen by holding the shown track plus LiveData for its search text,
 * loading, refresh, liked, ready and error flags and its comment list. Work that fetches data runs
 * as coroutines in the view model scope: loadTrack loads the track, fetchSearch loads or posts
 * comments, and loadByQuery runs the like call with a query. Other methods share the track through
 * intents or a share dialog, open dialogs through showFragment, and navigate by registering a
 * screen key with AppConfig before setting navigation. init must run before any method that uses
 * interactor, since interactor stays null until then. Once the track is set, onTrackLoaded marks
 * the screen ready and starts the first comment load.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import mix.mixupload.R;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;
import android.widget.Toast;

public abstract class TrackViewModel2 extends TrackViewModel3 {

    public final MutableLiveData<String> searchQuery;
    public Track track;
    public final MutableLiveData<Track> trackData;
    public ActionForwarder analyticsListener;
    public final MutableLiveData<List<CommentUiModel>> searchResults;
    public CommentsRepository interactor;
    public String analyticsSource;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> isRefreshing;
    public final MutableLiveData<Boolean> isLiked;
    public final MutableLiveData<Boolean> isReady;
    public final MutableLiveData<Boolean> isError;

    /**
     * Handed to MixPlayer in playTrack and removed again by removePlayerListener or pausePlayback.
     */
    public final PlayerListenerAdapter playerListener = new PlayerListenerAdapter(this);

    /**
     * Compares keys with the null-safe Intrinsics.areEqual, so when no track is shown this is true
     * only if other's key is null as well.
     */
    public final boolean isSameTrack(Track other) {
        final String id = other.getKey();
        final Track track = this.track;
        return Intrinsics.areEqual(id, track != null ? track.getKey() : null);
    }

    /**
     * Does nothing when no track is shown; the analytics source is the screen name stored by init.
     */
    public final void shareCurrent(FragmentActivity activity) {
        final Track track = this.track;
        if (track != null) {
            this.onTrackAction(track, 4, activity, this.analyticsSource);
        }
    }

    public final void removePlayerListener() {
        MixPlayer.instance.clearTrackListener();
    }


    /**
     * Returns null, showing and recording nothing, when activity is null; tag is used only as the
     * analytics tag.
     */
    public final Unit showTrackPanel(FragmentActivity activity, String tag) {
        return this.showFragment(activity, ShareManager.getInstance(), tag);
    }

    /**
     * Every LiveData starts with no value, and interactor and analyticsSource stay null until init
     * runs.
     */
    public TrackViewModel2(final Application application) {
        super(application);

        this.searchQuery = new MutableLiveData<>();

        this.trackData = new MutableLiveData<>();

        this.searchResults = new MutableLiveData<>();

        this.isLoading = new MutableLiveData<>();

        this.isRefreshing = new MutableLiveData<>();

        this.isLiked = new MutableLiveData<>();

        this.isReady = new MutableLiveData<>();

        this.isError = new MutableLiveData<>();

        this.analyticsListener = new ActionForwarder(this);
    }

    /**
     * The reload runs as a coroutine, so this returns before the track data arrives.
     */
    public final void clearSearch() {
        this.searchQuery.setValue("");
        this.loadTrack();
    }

    /**
     * The track argument is passed on as the analytics tag, not as a track id.
     */
    public final Unit showTrack(FragmentActivity activity, String track) {
        final MixDownloader f = MixDownloader.getInstance();
        return this.showFragment(activity, f, track);
    }

    /**
     * An empty comment only shows a toast and nothing is sent; a null comment throws here.
     */
    public final void submitComment(String comment) {
        if (comment.length() == 0) {
            Toast.makeText(this.getApplication(), R.string.comment_empty_message, Toast.LENGTH_SHORT).show();
        } else {
            final Function1<Continuation<? super Result2<List<CommentUiModel>>>, Object> fetchSearch = continuation -> SendCommentContinuationKt.postComment(this, comment, (Continuation) continuation);
            // Posting passes reload true, while loadSearchResults passes false for the same
            // comment pipeline.
            this.fetchSearch(true, fetchSearch);
        }
    }

    /**
     * A null track throws inside the try and ends in the logged error toast, while a null activity
     * just does nothing.
     */
    public final void shareToTwitter(FragmentActivity activity) {
        try {
            final Track track = this.track;
            final String text = new StringBuilder().
                    append("https://trackshare.example/track/").
                    append(track.id).toString();
            // Uri.encode also encodes ':' and '/', so id 42 gives the text parameter
            // https%3A%2F%2Ftrackshare.example%2Ftrack%2F42.
            final String encoded = Uri.encode(text);
            final String s = "https://twitter.com/intent/tweet?text=" + encoded;
            if (activity != null) {
                final Uri uri = Uri.parse(s);
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Toast.makeText(this.getApplication(), R.string.generic_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    public final MutableLiveData<Boolean> getIsReady() {
        return this.isReady;
    }

    public final MutableLiveData<Boolean> getIsLiked() {
        return this.isLiked;
    }

    public final MutableLiveData<Boolean> getIsLoading() {
        return this.isLoading;
    }

    public final Job loadSearchResults() {
        final Function1<Continuation<? super Result2<List<CommentUiModel>>>, Object> fetchSearch = continuation -> TrackDetailsCommentsCoroutineKt.loadComments(this, (Continuation) continuation);
        return this.fetchSearch(false, fetchSearch);
    }

    public final MutableLiveData<Boolean> getIsRefreshing() {
        return this.isRefreshing;
    }

    public final MutableLiveData<List<CommentUiModel>> getSearchResults() {
        return this.searchResults;
    }

    public final Job loadTrack() {
        // viewModelScope cancels this job when the view model is cleared; each call starts a new
        // load.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> TrackDetailsDataCoroutineKt.loadTrackData(this, continuation));
    }

    public final MutableLiveData<String> getSearchQuery() {
        return this.searchQuery;
    }

    public final MutableLiveData<Boolean> getIsError() {
        return this.isError;
    }

    public final MutableLiveData<Track> getTrackData() {
        return this.trackData;
    }

    public final void openSearchDrawer() {
        final AppConfig appConfig = AppConfig.INSTANCE;
        // stores the key with its default value
        AppConfig.addScreen("SEARCH_DRAWER_KEY");
        // LiveData.setValue must be called on the main thread, so this method is for UI callers
        // only.
        this.navigation.setValue(new MainNavigationParams( "SEARCH_DRAWER_KEY",  false,  false, 0,0, null, 60));
    }

    /**
     * Returns null when no track is shown, and Unit otherwise, even when labelLink is empty and no
     * navigation happens.
     */
    public final Unit openLabelProfile() {
        final Track track = this.track;
        Unit result;
        if (track != null) {
            if (track.labelLink.length() > 0) {
                AppConfig appConfig = AppConfig.INSTANCE;
                appConfig.addScreen("LABEL_PROFILE_KEY", track.labelLink);
                this.navigation.setValue(new MainNavigationParams("LABEL_PROFILE_KEY", false, false, 0,0, null, 62));
            }
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Same contract as openLabelProfile: null without a track, Unit with one, and navigation only
     * for a non-empty anotherProfile.
     */
    public final Unit openAnotherProfile() {
        final Track track = this.track;
        Unit result;
        if (track != null) {
            if (track.anotherProfile.length() > 0) {
                AppConfig appConfig = AppConfig.INSTANCE;
                appConfig.addScreen("ANOTHER_PROFILE_KEY", track.anotherProfile);
                this.navigation.setValue(new MainNavigationParams("ANOTHER_PROFILE_KEY", false, false, 0, 0, null, 62));
            }
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Plays the shown track, or pauses or resumes it when it is the one playing; the player tells
     * playerListener of its changes.
     */
    public final void playTrack(Context context) {
        final Track track = this.track;
        if (track != null) {
            // The listener is set before playback starts, so changes raised while starting
            // playback can reach it.
            MixPlayer.instance.setTrackListener(playerListener);
            MixPlayer.instance.playTrackResolved(track, context);
        }
    }

    public final void pausePlayback() {
        // Only clears the player's track listener, exactly as removePlayerListener does.
        MixPlayer.instance.clearTrackListener();
    }



    /**
     * Needs init to have run, since a non-blocked track is handed to interactor; a blocked track
     * only gets a toast.
     */
    public final void downloadTrack() {
        final Track track = this.track;
        if (track != null) {
            if(track.blocked) {
                Toast.makeText(this.getApplication(), R.string.track_blocked_by_author, Toast.LENGTH_SHORT).show();
            } else {
                final CommentsRepository interactor = this.interactor;
                // The premium flag comes from the subclass's hasPremium.
                interactor.download(track, this.getApplication(), this.hasPremium());
            }
        }
    }

    public final void init(Bundle savedInstanceState, String screenName) {
        // ServiceLocator.graph is static and built on first use, so later screens reuse the same
        // registry.
        if (ServiceLocator.graph == null) {
            ServiceLocator.graph = new ServiceRegistry();
        }

        this.interactor = ServiceLocator.graph.createFriendsRepository();
        this.analyticsSource = screenName;
        // A null bundle means a fresh screen rather than a recreated one, so the cache reset and
        // stored screen data happen only on first creation.
        if(savedInstanceState == null) {
            this.interactor.cache.clear();
            SessionManager.INSTANCE.getStorage().putString("CURRENT_SCREEN_NAME_2.6.1", screenName);
            // The screen's argument is the id of the track to show (from a list or from a link).
            SessionManager.INSTANCE.saveLastTrackId(AppConfig.getArgument());
        }
    }

    public final Job loadByQuery(String query) {
        // Each call launches a separate coroutine; the query is passed to the like call as given.
        final Function2<CoroutineScope, Continuation<? super Unit>, Object> trackByQuery = (scope, continuation) -> TrackLikeContinuationKt.like(this, query, continuation);
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, trackByQuery);
    }

    public final Job fetchSearch(boolean reload, Function1<? super Continuation<? super Result2<List<CommentUiModel>>>, ? extends Object> block) {
        // The block is wrapped with the reload flag in TrackCommentsSuspendLambda; a running fetch
        // is not cancelled here, so two calls may overlap.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TrackCommentsSuspendLambda(this, (Function1) block, reload).invoke(continuation));
    }

    public final void shareToVk(FragmentActivity activity) {
        // a missing track or activity ends in the error toast below
        try {
            // The message fills track_share with the login and "title - artist", for example
            // "Intro - DJ" for title Intro and artist DJ.
            final String string = this.getApplication().getString( R.string.track_share, new Object[] { SessionManager.INSTANCE.getLogin3(),
                    new StringBuilder()
                            .append(
                                    this.track.title)
                            .append(
                                    " - ")
                            .append(
                                    this.track.artist)
                            .toString() });
            // The title and image values are percent-encoded, so spaces or '&' in them cannot
            // split the query string; the track link goes in as it is.
            final String text = new StringBuilder().
                    append("https://vkontakte.ru/share.php?url=https://trackshare.example/track/").
                    append(this.track.id).
                    append("&title=").
                    append(Uri.encode(string)).
                    append("&image=").
                    append(Uri.encode(this.track.imageUrl)).toString();
            final Uri uri = Uri.parse(text);
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The chooser lets the user pick which app opens the share link.
            activity.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            Crashlytics.logException(e);
            Toast.makeText(this.getApplication(), R.string.generic_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    public final void shareTrack(FragmentActivity activity) {
        // a missing track or activity ends in the error toast below
        try {
            final String string = this.getApplication().getString(
                    R.string.track_share, new Object[] { SessionManager.INSTANCE.getLogin3(),
                    new StringBuilder()
                            .append(
                                    this.track.title)
                            .append(
                                    " - ")
                            .append(
                                    this.track.artist)
                            .toString() });
            final String share = new StringBuilder().append("https://trackshare.example/track/").append(this.track.id).toString();
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "TrackShare");
            intent.putExtra(Intent.EXTRA_TEXT, string + "\n" + share);
            activity.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            Crashlytics.logException(e);
            Toast.makeText(this.getApplication(), R.string.generic_error_message, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * An empty artist does nothing and a null one throws; the artist value is stored with the
     * screen key for the profile screen.
     */
    public final void openArtistProfile(String artist) {
        if(artist.length() > 0) {
            AppConfig.addScreen("ARTIST_PROFILE_KEY", artist);
            this.navigation.setValue(new MainNavigationParams("ARTIST_PROFILE_KEY",  false,  false, 0, 0, null, 62));
        }
    }

    public final Unit showFragment(FragmentActivity activity, BaseViewModelDialogFragment<?> fragment, String tag) {
        Unit result = null;
        if (activity != null) {
            final Track track = this.track;
            if (track != null) {
                // The current track is marked as selected in interactor before the dialog opens,
                // which needs init to have set interactor.
                this.interactor.selectTrack(track.getKey());
            }
            Analytics.track(tag, this.analyticsListener);
            final FragmentManager manager = activity.getSupportFragmentManager();
            final String fragmentTag = fragment.getFragmentTag();
            // shows the dialog by adding it under its own tag; the dialog appears only after the
            // transaction runs.
            fragment.show(manager, fragmentTag);
            result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * Decides whether downloadTrack asks interactor for a premium download.
     */
    public abstract boolean hasPremium();

    /**
     * The details show once the track is there; its comments load after it.
     */
    public final void onTrackLoaded() {
        this.isReady.setValue(true);
        // track must already be set, or these lines throw; isLiked mirrors the track's own liked
        // flag.
        this.isLiked.setValue(this.track.liked);
        // The comments are those of the track on show.
        this.interactor.selectTrack(this.track.getKey());
        this.loadSearchResults();
    }

    /**
     * position is zero-based, so with queueSize 20, position 19 gives n 20 and loads more
     * comments, while position 18 does not.
     */
    public final void onIndexChanged(int position, int queueSize) {
        final int n = position + 1;
        if (n == queueSize) {
            this.loadSearchResults();
        }
    }


    public final void shareViaLink(Fragment fragment) {
        // Does nothing when no track is shown, so unlike the other share methods no error toast is
        // needed.
        final Track track = this.track;
        if (track != null) {
            final String string = this.getApplication().getString(
                    R.string.track_share, new Object[] { SessionManager.INSTANCE.getLogin3(),
                    track.title + " - " + track.artist });

            // The link is the share base address followed by the track id, the same link
            // shareTrack and shareToVk use.
            final Uri actionUrlUri = Uri.parse(PrefsUtil.newBuilder("https://trackshare.example/track/").append(track.id).toString());

            final ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
            builder.contentUrl = actionUrlUri;
            builder.j = string;
            final ShareLinkContent content = builder.build();

            // The dialog is bound to the given fragment and shows the built link content.
            final ShareDialog launcher = new ShareDialog(fragment);
            launcher.show(content);
        }
    }
}
