/*
 * View model for a friends screen with two modes chosen by the query. An empty query shows the
 * friend-request list in itemsLiveData, and a non-empty one shows user search results.
 * restoreState must run first: it finds or builds the FriendRepository in the service registry,
 * stores it as interactor, restores the query and calls initialize. Each action sets loading to
 * true and launches a coroutine in viewModelScope. Results come back through handleResult, which
 * posts values so it can be called from any thread.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Timer;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import retrofit2.Retrofit;

/** Base view model for searches, running each query after a short delay. */
public abstract class BaseSearchViewModel extends TrackViewModel3 {

  /**
   * Null until restoreState assigns it; getInteractor throws while it is unset.
   */
  public FriendRepository interactor;
  public final MutableLiveData<ArrayList<FriendRequest>> itemsLiveData = new MutableLiveData<>();
  public final MutableLiveData<ArrayList<UserUiModel>> searchResultsLiveData =
    new MutableLiveData<>();
  public final MutableLiveData<String> messageLiveData =
    new MutableLiveData<>();
  /**
   * An empty value selects the request-list mode and a non-empty one selects search mode; it is
   * the only state written to the bundle.
   */
  public String query = "";
  /**
   * Replaced on every search because a cancelled Timer cannot schedule new tasks.
   */
  public Timer searchTimer = new Timer();

  public BaseSearchViewModel(Application application) {
    super(application);
  }

  public static final Application accessApplication(BaseSearchViewModel viewModel) {
    return viewModel.getApplication();
  }

  /**
   * Called only when there is no saved bundle, to supply a starting query; the default does
   * nothing.
   */
  public void onRestoreQuery(String restoredQuery) {
  }

  public abstract void showMessage(String title, String message);

  public final void initialize() {
    // An empty query loads the request list, otherwise the saved query is searched again.
    if (this.query.length() == 0) {
      getLoadingEvents().setValue(true);
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new InitialLoadCoroutine(this).run(continuation));
      return;
    }
    search(this.query);
  }

  public final void refresh() {
    getLoadingEvents().setValue(true);
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ResultRefreshCoroutine(this).run(continuation));
  }

  public final void retry() {
    // Clears the previous error message before the new attempt starts.
    this.messageLiveData.setValue("");
    getLoadingEvents().setValue(true);
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TryAgainCoroutine2(this).run(continuation));
  }

  @Override
  public void onSaveState(Bundle bundle) {
    // Only the query is saved; the lists are reloaded by initialize after restoreState.
    bundle.putString("", query);
  }

  public final void removeItem(FriendRequest trackItem2) {
    getLoadingEvents().setValue(true);
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RejectFriendCoroutine(this, trackItem2).invoke(continuation));
  }

  public final void addItem(FriendRequest trackItem2) {
    getLoadingEvents().setValue(true);
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AcceptFriendSuspendKt.acceptFriend(this, trackItem2, continuation));
  }

  public final void updateItem(UserUiModel userUiModel) {
    getLoadingEvents().setValue(true);
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FriendChangeStatusCoroutine(this, userUiModel).invoke(continuation));
  }

  public final void clearResults() {
    // Uses setValue, so like the other action methods this must be called on the main thread.
    getLoadingEvents().setValue(false);
    this.itemsLiveData.setValue(new ArrayList<>());
  }

  public final void handleResult(Result2<ArrayList<FriendRequest>> result) {
    if (result instanceof Result2.Success) {
      // Data is published only while no query is active, so a request list that finishes after the
      // user starts typing is dropped; loading is still switched off.
      if (this.query.length() == 0) {
        ((MutableLiveData) itemsLiveData).postValue(((Result2.Success) result).getData());
      }
      getLoadingEvents().postValue(Boolean.valueOf(false));
    } else if (result instanceof Result2.Failure) {
      getLoadingEvents().postValue(Boolean.valueOf(false));
      this.messageLiveData.postValue(((Result2.Failure) result).getError());
    } else {
      // Result2 is expected to be either Success or Failure; anything else throws.
      throw new NoWhenBranchMatchedException();
    }
  }

  public final void restoreState(Bundle bundle, String restoredQuery) {
    // Creates the shared registry on first use.
    if (ServiceLocator.graph == null) {
      ServiceLocator.graph = new ServiceRegistry();
    }
    ServiceRegistry serviceRegistry = ServiceLocator.graph;
    if (serviceRegistry == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    // The repository is built only once and reused by later restores.
    if (serviceRegistry.friendRepository == null) {
      Retrofit retrofit = AppDependencies.retrofit;
      if (retrofit == null) {
        // Precondition: AppDependencies.retrofit must already be set, or this throws.
        Intrinsics.throwUninitializedPropertyAccessException("retrofit");
        throw null;
      }
      serviceRegistry.friendRepository =
          new FriendRepository(
              new FriendListBuilder(
                  new FriendRemoteSource(retrofit.create(FriendApi.class)),
                  SessionManager.INSTANCE.getResourceManager(),
                  SessionManager.INSTANCE.getPrefManager(),
                  new FriendItemMapper(),
                  new UserMapper()),
              SessionManager.INSTANCE.getResourceManager());
    }
    // Drops the registry's references to its other cached components; friendRepository, set just
    // above, is kept.
    serviceRegistry.playlistInteractor = null;
    serviceRegistry.playlistSyncHelper = null;
    serviceRegistry.commentsRepository = null;
    serviceRegistry.accountComponent = null;
    serviceRegistry.playbackComponent = null;
    serviceRegistry.feedSkipRepository = null;
    serviceRegistry.trackQueueComponent = null;
    serviceRegistry.ticketRepository = null;
    serviceRegistry.feedFilterManager = null;
    serviceRegistry.labelProfileController = null;
    serviceRegistry.artistProfileUseCase = null;
    serviceRegistry.friendsRepository = null;
    serviceRegistry.hostingService = null;
    serviceRegistry.downloadSettings = null;
    serviceRegistry.genderRepository = null;
    serviceRegistry.cacheService = null;
    serviceRegistry.contentInteractor = null;
    serviceRegistry.searchInteractor = null;
    serviceRegistry.profileInteractor = null;
    serviceRegistry.releaseUploadTask();
    FriendRepository friendRepository = serviceRegistry.friendRepository;
    if (friendRepository != null) {
      this.interactor = friendRepository;
      // On first creation the query comes from onRestoreQuery; after recreation it comes from the
      // bundle, defaulting to empty when the key is missing.
      if (bundle == null) {
        onRestoreQuery(restoredQuery);
      } else {
        query = bundle.getString("");
        if (query == null) {
          query = "";
        }
      }
      initialize();
      return;
    }
    Intrinsics.throwNpe();
    throw null;
  }

  public final void search(String newQuery) {
    this.query = newQuery;
    // Cancelling the pending task debounces typing. For example, "a", "ab", "abc" typed less than
    // 300 ms apart schedule and cancel two tasks, so only "abc" is searched.
    this.searchTimer.cancel();
    this.searchTimer = new Timer();
    // An empty query clears the results at once, with no delay, and turns loading off.
    if (newQuery.length() == 0) {
      getLoadingEvents().setValue(false);
      searchResultsLiveData.setValue(new ArrayList<>());
      return;
    }
    // SearchTask runs on the Timer's background thread after 300 ms unless a newer search cancels
    // it.
    this.searchTimer.schedule(new SearchTask(this), 300L);
  }

  public final MutableLiveData<ArrayList<FriendRequest>> getItemsLiveData() {
    return itemsLiveData;
  }

  public final MutableLiveData<ArrayList<UserUiModel>> getSearchResultsLiveData() {
    return searchResultsLiveData;
  }

  public final MutableLiveData<String> getMessageLiveData() {
    return messageLiveData;
  }

  /**
   * Throws UninitializedPropertyAccessException if called before restoreState has set interactor.
   */
  public final FriendRepository getInteractor() {
    FriendRepository repository = interactor;
    if (repository != null) {
      return repository;
    }
    Intrinsics.throwUninitializedPropertyAccessException("interactor");
    throw null;
  }
}
