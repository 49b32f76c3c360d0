package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The send-to-friend dialog's model: the friends list and the user search of BaseSearchViewModel,
 * and the track chosen for the action sent to the user picked there. Its own actions, formats and
 * trackEvents are the dialog's state: sending, the error of a send, and sent.
 */
public abstract class BasicSendFriendViewModel extends BaseSearchViewModel {
    public final Application context;
    public final MutableLiveData<Boolean> actions = new MutableLiveData<>();
    public final MutableLiveData<String> formats = new MutableLiveData<>();
    public final MutableLiveData<Boolean> trackEvents = new MutableLiveData<>();
    public boolean isFriendRequest;

    public BasicSendFriendViewModel(Application application) {
        super(application);
        this.context = application;
    }

    public final FriendRepository getFriendRepository() {
        return getInteractor();
    }

    /**
     * Sends the track to the user picked in the list.
     */
    public final void updateItem(String userId, String urlName) {
        this.actions.setValue(true);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HandleProfileClickContinuationKt.handleProfileClick(scope, this, userId, continuation));
    }

    /**
     * The friend button of a user found by the search.
     */
    public final void changeStatus(UserUiModel user) {
        updateItem(user);
    }

    /**
     * The screens that registered for track changes get the track with its new counts.
     */
    public final void onTrackSent(Track track) {
        Analytics.track(track);
    }

    @Override
    public void showMessage(String title, String message) {
        ViewExtensionsKt.showMessage(this.context, message);
    }
}
