/*
 * Holds a user's notification settings for a screen, loads and saves them through launched jobs,
 * and reports progress as LoadState values on events. restoreState either fetches fresh data or
 * rebuilds the lists from a saved bundle, and saveState writes the same three keys.
 * updateNotifications compares freshly built keys against notificationIds to decide whether a save
 * is needed. lastOperation makes onSyncResult repeat either a save or a fetch.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mix.mixupload.R;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import androidx.lifecycle.MutableLiveData;

public final class NotificationsViewModel extends BaseViewModel {

    public final MutableLiveData<LoadState> events = new MutableLiveData<>();

    public ArrayList<NotificationSetting> notifications = new ArrayList<>();

    public ArrayList<String> notificationIds = new ArrayList<>();

    public boolean lastOperation;

    public NotificationsViewModel(Application application) {
        super(application);
    }

    /**
     * Static accessor that lets code outside the class reach the repository.
     */
    public static final GenderRepository accessRepository(NotificationsViewModel viewModel) {
        return viewModel.getRepository();
    }

    @Override
    public void saveState(Bundle bundle) {
        bundle.putParcelableArrayList("notificationList", this.notifications);
        bundle.putStringArrayList("idsList", this.notificationIds);
        bundle.putBoolean("lastOperation", this.lastOperation);
    }

    /**
     * A null bundle means a first start: the screen name is recorded in preferences and a fetch is
     * launched. Otherwise the saved values are restored, and an absent or empty list keeps the
     * current one.
     */
    public final void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            SessionManager.INSTANCE.getPrefManager().getPrefs().edit().putString("CURRENT_SCREEN_NAME_2.6.1", "MY_PROFILE_NOTIFICATIONS_SCREEN_KEY").apply();
            fetchNotifications();
            return;
        }
        this.lastOperation = savedInstanceState.getBoolean("lastOperation");
        Collection parcelableArrayList = savedInstanceState.getParcelableArrayList("notificationList");
        if (!(parcelableArrayList == null || parcelableArrayList.isEmpty())) {
            this.notifications = new ArrayList<>();
            this.notifications.addAll(parcelableArrayList);
            // Restored data is posted as Success at once, so observers see it without a new fetch.
            this.events.postValue(new LoadState.Success(this.notifications));
        }
        Collection stringArrayList = savedInstanceState.getStringArrayList("idsList");
        if (stringArrayList == null || stringArrayList.isEmpty()) {
            return;
        }
        this.notificationIds = new ArrayList<>();
        this.notificationIds.addAll(stringArrayList);
    }

    public final void onSyncResult(ArrayList<NotificationSetting> arrayList) {
        if (this.lastOperation) {
            saveNotifications(arrayList);
        } else {
            fetchNotifications();
        }
    }

    public final GenderRepository getRepository() {
        return ServiceLocator.getGenderRepository();
    }

    public final Job fetchNotifications() {
        return NotificationsJobsKt.launchFetchNotifications(this);
    }

    public final MutableLiveData<LoadState> getEvents() {
        return this.events;
    }

    /**
     * Builds up to two keys per setting, the id with the push flag and then the id with the email
     * flag, skipping null flags; for example, id 7 with push true and email null gives ["7_true"].
     */
    public final List<String> buildKeys(ArrayList<NotificationSetting> arrayList) {
        ArrayList arrayList2 = new ArrayList<>();
        for (NotificationSetting setting : arrayList) {
            Boolean bool = setting.pushEnabled;
            if (bool != null) {
                arrayList2.add(setting.id + "_" + bool);
            }
            Boolean bool2 = setting.emailEnabled;
            if (bool2 != null) {
                arrayList2.add(setting.id + "_" + bool2);
            }
        }
        return arrayList2;
    }

    public final Job saveNotifications(ArrayList<NotificationSetting> arrayList) {
        return NotificationsJobsKt.launchSaveNotifications(this, arrayList);
    }

    public final void updateNotifications(ArrayList<NotificationSetting> arrayList) {
        boolean z = !arrayList.isEmpty();
        if (z) {
            List<String> buildKeys = buildKeys(arrayList);
            // A save is needed when the key counts differ or any key differs at the same position,
            // so order matters.
            if (buildKeys.size() != this.notificationIds.size()) {
                z = true;
            } else {
                int size = buildKeys.size();
                int i = 0;
                while (true) {
                    if (i >= size) {
                        z = false;
                        break;
                    } else if (!Intrinsics.areEqual(buildKeys.get(i), this.notificationIds.get(i))) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
            if (z) {
                saveNotifications(arrayList);
            } else {
                // Unchanged settings skip the save job and report Saved directly.
                this.events.postValue(LoadState.Saved.INSTANCE);
            }
        } else {
            // An empty list is reported as an error carrying the generic message.
            MutableLiveData<LoadState> mutableLiveData = this.events;
            Application application = getApplication();
            mutableLiveData.postValue(new LoadState.Error(application.getString(R.string.generic_error_message)));
        }
    }
}
