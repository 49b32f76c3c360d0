/*
 * Backs the track detail screen. It holds LiveData for the title, the comments list and the
 * loading, error, loaded and follow flags, and it shares the current track's LiveData with the
 * selected-track store. initInteractor must run before any path that reads the comments
 * repository, or an uninitialized-property exception is thrown. Loads run as coroutines in the
 * view model scope. The share and navigation actions read the track that onTrackLoaded stored.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import mix.mixupload.R;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Retrofit;

public final class TrackViewModel extends TrackViewModel3 {

    public final MutableLiveData<String> titleData = new MutableLiveData<>();
    /**
     * The same LiveData object as the store's selection track, not a copy, so a value set through
     * either reference is seen through both.
     */
    public final MutableLiveData<Track> playerData = SelectedTrackStore.getSelection().track;
    public final MutableLiveData<List<CommentUiModel>> commentsData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadedData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> followData = new MutableLiveData<>();
    /**
     * Null until onTrackLoaded sets it; the share and navigation methods either check it or throw.
     */
    public Track track;
    public CommentsRepository interactor;
    /**
     * Registered with the player only between listenToPlayer and stopListeningToPlayer.
     */
    public final TrackPlaybackListener listener = new TrackPlaybackListener(this);

    public TrackViewModel(Application application) {
        super(application);
    }

    /**
     * Static accessor that throws rather than returning null when initInteractor has not run.
     */
    public static final CommentsRepository getInteractor(TrackViewModel viewModel) {
        CommentsRepository repository = viewModel.interactor;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }
        return repository;
    }

    /**
     * The track is stored first because the store update reads it back from the field; the comment
     * load starts last, after the loading flag is cleared.
     */
    public static final void onTrackLoaded(TrackViewModel viewModel, Track track) {
        viewModel.track = track;
        viewModel.getLoadingEvents().setValue(false);
        SelectedTrackStore.getSelection().update(viewModel.track);
        viewModel.loadComments();
    }

    public final MutableLiveData<String> getTitleData() {
        return titleData;
    }

    public final MutableLiveData<List<CommentUiModel>> getCommentsData() {
        return commentsData;
    }

    public final MutableLiveData<Boolean> getLoadingData() {
        return loadingData;
    }

    public final MutableLiveData<Boolean> getErrorData() {
        return errorData;
    }

    public final MutableLiveData<Boolean> getLoadedData() {
        return loadedData;
    }

    public final MutableLiveData<Boolean> getFollowData() {
        return followData;
    }

    public final void stopListeningToPlayer() {
        MixPlayer.INSTANCE.clearSecondaryTrackListener();
    }

    /**
     * Launched in the view model scope, so the job is cancelled when the view model is cleared.
     */
    public final Job refreshTrack() {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CurrentTrackLikeCoroutine(this).invoke(continuation));
    }

    public final void listenToPlayer() {
        MixPlayer.INSTANCE.setSecondaryTrackListener(listener);
    }

    /**
     * Loads further comments without the loading indicator, through the shared wrapper in
     * loadDataWith.
     */
    public final Job loadComments() {
        return loadDataWith(false, continuation -> new CommentsLoadCoroutine(this).invoke((Continuation) continuation));
    }

    /**
     * Wraps any suspend call that yields a comments result in one handler coroutine, so paging and
     * posting go through the same handler; showLoading is handed to it unchanged.
     */
    public final Job loadDataWith(boolean showLoading, Function1<? super Continuation<? super Result2<List<CommentUiModel>>>, ? extends Object> call) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HandleCommentsCoroutine(this, (Function1) call, showLoading).invoke(continuation));
    }

    public final void initInteractor(Bundle savedInstanceState) {
        // The registry is created on first use and then shared through ServiceLocator.
        if (ServiceLocator.graph == null) {
            ServiceLocator.graph = new ServiceRegistry();
        }

        ServiceRegistry registry = ServiceLocator.graph;

        if (registry == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Built once per registry; later calls reuse the existing repository and skip this setup.
        if (registry.commentsRepository == null) {
            StringResolver resourceManager = SessionManager.INSTANCE.getResourceManager();
            Retrofit retrofit = AppDependencies.retrofit;

            // AppDependencies.retrofit must be set before the first call, otherwise this throws.
            if (retrofit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("retrofit");
                throw null;
            }

            // Chain behind the repository: an API created by Retrofit, a use case over it, the
            // preferences and a page mapper feed one pager.
            ProfileRepository api = retrofit.create(ProfileRepository.class);
            OkResultUseCase useCase = new OkResultUseCase(api);
            PreferenceStore preferences = SessionManager.INSTANCE.getPrefManager();
            FriendMapperPage mapper = new FriendMapperPage();
            FriendsPager pager = new FriendsPager(useCase, preferences, mapper);
            registry.commentsRepository = new CommentsRepository(resourceManager, pager);
        }

        // Drops the registry's references to these other components and releases its upload task,
        // while the comments repository stays in place.
        registry.playlistInteractor = null;
        registry.playlistSyncHelper = null;
        registry.accountComponent = null;
        registry.playbackComponent = null;
        registry.feedSkipRepository = null;
        registry.trackQueueComponent = null;
        registry.ticketRepository = null;
        registry.feedFilterManager = null;
        registry.friendRepository = null;
        registry.labelProfileController = null;
        registry.artistProfileUseCase = null;
        registry.friendsRepository = null;
        registry.hostingService = null;
        registry.downloadSettings = null;
        registry.genderRepository = null;
        registry.cacheService = null;
        registry.contentInteractor = null;
        registry.searchInteractor = null;
        registry.profileInteractor = null;
        registry.releaseUploadTask();
        CommentsRepository repository = registry.commentsRepository;
        if (repository == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        this.interactor = repository;
        // A null bundle means a fresh start, so the pager is reset; a restored screen skips this
        // and keeps the pager as it was.
        if (savedInstanceState == null) {
            CommentsRepository current = this.interactor;

            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interactor");
                throw null;
            }

            current.pager.reset();
        }
    }

    /**
     * Takes the comments repository and loads the player's current track.
     */
    public final void initialize(Bundle savedInstanceState) {
        initInteractor(savedInstanceState);
        loadTrackData(true);
    }

    /**
     * showLoading goes to the coroutine as given; initialize passes true and resetTitle passes
     * false.
     */
    public final Job loadTrackData(boolean showLoading) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TrackDataCoroutine(this, showLoading).invoke(continuation));
    }

    /**
     * Does nothing until a track is loaded; otherwise it hands the track and host to
     * downloadTrack.
     */
    public final void shareTrack(FragmentActivity host) {
        Track current = track;
        if (current != null) {
            downloadTrack(current, host);
        }
    }

    /**
     * Both dialog wrappers share showDialog and differ only in the flag.
     */
    public final Unit showInfoDialog(FragmentActivity host) {
        return showDialog(host, false);
    }

    public final Unit showActionsDialog(FragmentActivity host) {
        return showDialog(host, true);
    }

    /**
     * Returns null without a host and Unit once the dialog is added. Throws if initInteractor has
     * not run. The dialog is added under its class name.
     */
    public final Unit showDialog(FragmentActivity host, boolean actions) {
        Unit result = null;
        if (host != null) {
            if (interactor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interactor");
                throw null;
            }
            SessionManager.INSTANCE.saveLastCurrentTrackId();
            DialogFragment dialog;
            // true comes from showActionsDialog and picks the actions dialog; false comes from
            // showInfoDialog.
            if (actions) {
                dialog = TrackActionsDialog.newInstance();
            } else {
                dialog = TrackInfoDialog.newInstance();
            }
            FragmentManager fragmentManager = host.getSupportFragmentManager();
            String tag = dialog.getClass().getSimpleName();
            dialog.show(fragmentManager, tag);
            result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * Builds the share text from the track_share string with the user name and "artist - title",
     * appends the track link on its own line and opens a chooser. Example: artist A and title B
     * give the second argument "A - B". Any exception, including the NullPointerException for a
     * missing track or host, is logged to Crashlytics and shown as a short generic-error toast.
     */
    public final void shareViaChooser(FragmentActivity host) {
        try {
            Application application = getApplication();
            Object[] formatArgs = new Object[2];
            formatArgs[0] = SessionManager.INSTANCE.getUserName();
            StringBuilder builder = new StringBuilder();
            Track current = this.track;
            // The field is re-read before each use; a null at any point throws and lands in the
            // catch below.
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            builder.append(current.artist).append(" - ");
            current = this.track;
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            formatArgs[1] = builder.append(current.title).toString();
            String text = application.getString(R.string.track_share, formatArgs);
            current = this.track;
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String link = "https://tracks.example/track/" + current.id;
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", "Tunebox");
            intent.putExtra("android.intent.extra.TEXT", text + "\n" + link);
            if (host == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            host.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            Crashlytics.logException(e);
            Toast.makeText(getApplication(), R.string.generic_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the URL-encoded track link as the text of a tweet intent opened with a VIEW intent.
     * Here a null host is skipped silently, while a missing track still ends in the logged toast.
     */
    public final void shareToTwitter(FragmentActivity host) {
        try {
            Track current = this.track;
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String url = "https://twitter.com/intent/tweet?text=" + Uri.encode("https://tracks.example/track/" + current.id);
            if (host != null) {
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Toast.makeText(getApplication(), R.string.generic_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the same share text as shareViaChooser and puts it, along with the track id and image
     * URL, into a share-page URL that opens through a chooser; failures are logged and toasted the
     * same way.
     */
    public final void shareToVk(FragmentActivity host) {
        try {
            Application application = getApplication();
            Object[] formatArgs = new Object[2];
            formatArgs[0] = SessionManager.INSTANCE.getUserName();
            StringBuilder builder = new StringBuilder();
            Track current = this.track;
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            builder.append(current.artist).append(" - ");
            current = this.track;
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            formatArgs[1] = builder.append(current.title).toString();
            String text = application.getString(R.string.track_share, formatArgs);
            StringBuilder urlBuilder = new StringBuilder()
                    .append("https://vkontakte.ru/share.php?url=https://tracks.example/track/");
            current = this.track;
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            urlBuilder.append(current.id).append("&title=").append(text).append("&image=");
            current = this.track;
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String url = urlBuilder.append(current.imageUrl).toString();
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            if (host == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            host.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            Crashlytics.logException(e);
            Toast.makeText(getApplication(), R.string.generic_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing without a track; otherwise builds link content for the track with the share
     * text and shows it in a share dialog on the given fragment. There is no catch here, so
     * exceptions propagate.
     */
    public final void shareLink(BaseFragment3<?> fragment) {
        Track current = this.track;
        if (current != null) {
            String text = getApplication().getString(R.string.track_share, SessionManager.INSTANCE.getUserName(), current.artist + " - " + current.title);
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
            builder.contentUrl = Uri.parse("https://tracks.example/track/" + current.id);
            builder.j = text;
            ShareLinkContent content = builder.build();
            new ShareDialog(fragment).show(content);
        }
    }

    /**
     * Fires only at the last position: with 20 items, position 19 starts a load and position 18
     * does not. Each call at the last position starts another load.
     */
    public final void loadMoreIfNeeded(int position, int itemCount) {
        if (position + 1 == itemCount) {
            loadComments();
        }
    }

    /**
     * An empty comment only shows a toast; otherwise the comment is sent through loadDataWith with
     * the loading indicator shown. The interactor is read inside the lambda, so a missing one
     * throws when that call is invoked, not here.
     */
    public final void postComment(String comment) {
        if (comment.length() == 0) {
            Toast.makeText(getApplication(), R.string.comment_empty_message, Toast.LENGTH_SHORT).show();
        } else {
            loadDataWith(true, continuation -> getInteractor(this).addComment(comment, (Continuation) continuation));
        }
    }

    /**
     * Clears the title, then reloads the track without the loading indicator.
     */
    public final void resetTitle() {
        titleData.setValue("");
        loadTrackData(false);
    }

    /**
     * An empty link does nothing; otherwise the screen is registered with its link before the
     * navigation event is posted.
     */
    public final void openArtistProfile(String link) {
        if (link.length() > 0) {
            AppConfig.addScreen("ARTIST_PROFILE_KEY", link);
            getNavigation().postValue(new MainNavigationParams("ARTIST_PROFILE_KEY", false, false, 0, 0, null, 62));
        }
    }

    /**
     * Unlike the profile openers, this registers no link and passes 60 rather than 62 as the last
     * argument.
     */
    public final void openSearchDrawer() {
        AppConfig.addScreen("SEARCH_DRAWER_KEY");
        getNavigation().postValue(new MainNavigationParams("SEARCH_DRAWER_KEY", false, false, 0, 0, null, 60));
    }

    /**
     * Returns null only when there is no track; with a track it returns Unit even when an empty
     * link means no navigation.
     */
    public final Unit openLabelProfile() {
        Track current = track;
        Unit result;
        if (current != null) {
            String link = current.labelLink;
            if (link.length() > 0) {
                AppConfig.addScreen("LABEL_PROFILE_KEY", link);
                getNavigation().postValue(new MainNavigationParams("LABEL_PROFILE_KEY", false, false, 0, 0, null, 62));
            }

            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Same rules as openLabelProfile, applied to the track's profile link and its own screen key.
     */
    public final Unit openAnotherProfile() {
        Track current = track;
        Unit result;
        if (current != null) {
            String link = current.profileLink;
            if (link.length() > 0) {
                AppConfig.addScreen("ANOTHER_PROFILE_KEY", link);
                getNavigation().postValue(new MainNavigationParams("ANOTHER_PROFILE_KEY", false, false, 0, 0, null, 62));
            }

            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }
}
