package unnamed;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import mix.mixupload.R;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the loaded track and its comments. State is published through live data, and the comments
 * repository is shared through ServiceLocator.graph.
 */
public final class TrackViewModel extends TrackViewModel3 {

    public final MutableLiveData<String> titleData = new MutableLiveData<>();
    public final MutableLiveData<List<CommentUiModel>> commentsData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emptyData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> followData = new MutableLiveData<>();
    public Track track;
    public CommentsRepository interactor;
    public final TrackPlaybackListener listener = new TrackPlaybackListener(this);

    public TrackViewModel(Application application) {
        super(application);
    }

    /**
     * Throws if read before initInteractor has stored a repository.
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
     * The track is stored first so that the selection update and the comment load both see the new
     * track.
     */
    public static final void onTrackLoaded(TrackViewModel viewModel, Track track) {
        viewModel.track = track;
        viewModel.getLoadingEvents().setValue(false);
        SelectedTrackStore companion = SelectedTrackStore.Companion;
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

    public final MutableLiveData<Boolean> getEmptyData() {
        return emptyData;
    }

    public final MutableLiveData<Boolean> getFollowData() {
        return followData;
    }

    public final void pausePlayer() {
        AudioPlayer.INSTANCE.clearSecondaryTrackListener();
    }

    /**
     * Runs in viewModelScope, so the work is cancelled when the view model is cleared.
     */
    public final Job refreshTrack() {
        return CommonExtensions.launch(ViewModelKt.getViewModelScope(this), null, null, new CurrentTrackLikeCoroutine(this, null), 3, null);
    }

    public final void playTrack() {
        AudioPlayer.INSTANCE.setSecondaryTrackListener(listener);
    }

    /**
     * Loads the next comments without the loading indicator.
     */
    public final Job loadComments() {
        return loadDataWith(false, continuation -> new CommentsLoadCoroutine(this).invoke((Continuation) continuation));
    }

    /**
     * Every comment request goes through this one handler; showLoading decides whether the
     * indicator is shown.
     */
    public final Job loadDataWith(boolean showLoading, Function1<? super Continuation<? super Result2<List<CommentUiModel>>>, ? extends Object> call) {
        return CommonExtensions.launch(ViewModelKt.getViewModelScope(this), null, null, (scope, continuation) -> new HandleCommentsCoroutine(this, (Function1) call, showLoading).invoke(continuation), 3, null);
    }

    public final void initInteractor(Bundle savedInstanceState) {
        if (ServiceLocator.graph == null) {
            ServiceLocator.graph = new ServiceRegistry();
        }

        ServiceRegistry registry = ServiceLocator.graph;

        if (registry == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The comments repository is built once and then reused from the registry. Retrofit must
        // already be set, or this throws an uninitialized-property error.
        if (registry.commentsRepository == null) {
            StringResolver resourceManager = SessionManager.INSTANCE.getResourceManager();
            Retrofit retrofit = AppDependencies.retrofit;

            if (retrofit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("retrofit");
                throw null;
            }

            ProfileRepository api = retrofit.create(ProfileRepository.class);
            OkResultUseCase useCase = new OkResultUseCase(api);
            PreferenceStore preferences = SessionManager.INSTANCE.getPrefManager();
            FriendMapperPage mapper = new FriendMapperPage();
            FriendsPager pager = new FriendsPager(useCase, preferences, mapper);
            registry.commentsRepository = new CommentsRepository(resourceManager, pager);
        }

        // Every other service in the registry is dropped on each call; only commentsRepository
        // survives.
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
        // The pager is reset only on a fresh start; after state restore it keeps its position.
        if (savedInstanceState == null) {
            CommentsRepository current = this.interactor;

            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interactor");
                throw null;
            }

            current.pager.reset();
        }
    }

    public final Job loadTrackData(boolean showLoading) {
        return CommonExtensions.launch(ViewModelKt.getViewModelScope(this), null, null, (scope, continuation) -> new TrackDataCoroutine(this, showLoading).invoke(continuation), 3, null);
    }

    /**
     * Does nothing while no track is loaded.
     */
    public final void shareTrack(Mj host) {
        Track current = track;
        if (current != null) {
            downloadTrack(current, host);
        }
    }

    public final Unit showInfoDialog(Mj host) {
        return showDialog(host, false);
    }

    public final Unit showActionsDialog(Mj host) {
        return showDialog(host, true);
    }

    /**
     * Returns null without a host and Unit once the dialog is added. Throws if initInteractor has
     * not run. The two flags are set as DialogFragment.show sets them before the dialog is added
     * under its tag.
     */
    public final Unit showDialog(Mj host, boolean actions) {
        Unit result = null;
        if (host != null) {
            if (interactor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interactor");
                throw null;
            }
            SessionManager.INSTANCE.saveLastCurrentTrackId();
            BaseDialogFragment dialog;
            if (actions) {
                dialog = TrackActionsDialog.newInstance();
            } else {
                dialog = TrackInfoDialog.newInstance();
            }
            FragmentManager fragmentManager = host.i();
            String tag = dialog.getDialogTag();
            dialog.mDismissed = false;
            dialog.mShownByMe = true;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.doAddOp(0, dialog, tag, 1);
            transaction.a();
            result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * The share text has the form "artist - title" (for example "A - B" for track 7), with the
     * track link on its own line after it. Any failure, including a missing track or host, is
     * logged to Crashlytics and shown as a generic error toast.
     */
    public final void shareViaChooser(Mj host) {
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
            CommonExtensions.showToast(getApplication(), R.string.generic_error_message);
        }
    }

    /**
     * Only the track link is URI-encoded into the tweet text. A null host skips sharing without a
     * toast.
     */
    public final void shareToTwitter(Mj host) {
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
            CommonExtensions.showToast(getApplication(), R.string.generic_error_message);
        }
    }

    /**
     * A missing track or host throws inside the try block, so it ends in a logged exception and
     * the generic error toast.
     */
    public final void shareToVk(Mj host) {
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
            CommonExtensions.showToast(getApplication(), R.string.generic_error_message);
        }
    }

    /**
     * Does nothing while no track is loaded.
     */
    public final void shareLink(BaseFragment3<?> fragment) {
        Track current = this.track;
        if (current != null) {
            String text = getApplication().getString(R.string.track_share, SessionManager.INSTANCE.getUserName(), current.artist + " - " + current.title);
            dB.a builder = new dB.a();
            builder.a = Uri.parse("https://tracks.example/track/" + current.id);
            builder.j = text;
            dB content = builder.a();
            new NB(fragment).a(content);
        }
    }

    /**
     * Loads more only when the last item is reached: with itemCount 20, position 19 triggers a
     * load and any other position does nothing.
     */
    public final void loadMoreIfNeeded(int position, int itemCount) {
        if (position + 1 == itemCount) {
            loadComments();
        }
    }

    /**
     * Only the empty string is rejected; whitespace-only text is posted. Posting shows the loading
     * indicator.
     */
    public final void postComment(String comment) {
        if (comment.length() == 0) {
            CommonExtensions.showToast(getApplication(), R.string.comment_empty_message);
        } else {
            loadDataWith(true, continuation -> getInteractor(this).addComment(comment, (Continuation) continuation));
        }
    }

    public final void resetTitle() {
        titleData.b("");
        loadTrackData(false);
    }

    /**
     * An empty link is ignored. The link is stored in AppConfig under the same key that names the
     * destination screen.
     */
    public final void openArtistProfile(String link) {
        if (link.length() > 0) {
            AppConfig.INSTANCE.put("ARTIST_PROFILE_KEY", link);
            getNavigation().navigateTo(new MainNavigationParams("ARTIST_PROFILE_KEY", false, false, 0, 0, null, 62));
        }
    }

    public final void openSearchDrawer() {
        AppConfig.putWithDefaults(AppConfig.INSTANCE, "SEARCH_DRAWER_KEY", null, 2);
        getNavigation().open(new MainNavigationParams("SEARCH_DRAWER_KEY", false, false, 0, 0, null, 60));
    }

    /**
     * Returns null without a track and Unit otherwise, even when an empty link means nothing
     * happens.
     */
    public final Unit openLabelProfile() {
        Track current = track;
        Unit result;
        if (current != null) {
            String link = current.labelLink;
            if (link.length() > 0) {
                AppConfig.INSTANCE.put("LABEL_PROFILE_KEY", link);
                getNavigation().navigateTo(new MainNavigationParams("LABEL_PROFILE_KEY", false, false, 0, 0, null, 62));
            }

            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Returns null without a track and Unit otherwise, even when an empty link means nothing
     * happens.
     */
    public final Unit openAnotherProfile() {
        Track current = track;
        Unit result;
        if (current != null) {
            String link = current.profileLink;
            if (link.length() > 0) {
                AppConfig.INSTANCE.put("ANOTHER_PROFILE_KEY", link);
                getNavigation().navigateTo(new MainNavigationParams("ANOTHER_PROFILE_KEY", false, false, 0, 0, null, 62));
            }

            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }
}
