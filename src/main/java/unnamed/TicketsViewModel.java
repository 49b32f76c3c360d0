/*
 * View model for the tickets screen. initialize must run first: it sets the repository, records
 * the current screen on a fresh start and launches loading of ticket data in the view model scope.
 * The open methods register a screen key and then post navigation parameters for it.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TicketsViewModel extends TrackViewModel3 {
    public TicketRepository repository;
    /**
     * Second LiveData of TicketsState, exposed through getNavigation2.
     */
    public final MutableLiveData<TicketsState> navigation2 = new MutableLiveData<>();

    public TicketsViewModel(Application application) {
        super(application);
    }

    public final void openTicketDetails(String ticketId) {
        // The ticket id is registered with the screen key before navigating, so the details screen
        // can look it up.
        AppConfig.addScreen("TICKET_DETAILS_SCREEN_KEY", ticketId);
        getNavigation().setValue(new MainNavigationParams("TICKET_DETAILS_SCREEN_KEY", false, false, 0, 0, null, 62));
    }

    public final void initialize(Bundle bundle) {
        // Must be set before the coroutine below, which reads data through this view model.
        this.repository = ServiceLocator.getTicketRepository();
        // A null bundle means a fresh start rather than a restore, so only then is this screen
        // saved as current in preferences.
        if (bundle == null) {
            PrefsUtil.putString(SessionManager.INSTANCE.getPrefManager().preferences, "CURRENT_SCREEN_NAME_2.6.1", "TICKETS_DRAWER_KEY");
        }
        // Launched in viewModelScope, so loading is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> TicketsDataContinuationKt.getData(this, continuation));
    }

    public final void onCreate3(Bundle bundle) {
        // Same as initialize.
        initialize(bundle);
    }

    public final void openCreateTicket() {
        // No id is passed, so only the screen key is registered.
        AppConfig.addScreen("CREATE_TICKET_SCREEN_KEY");
        getNavigation().setValue(new MainNavigationParams("CREATE_TICKET_SCREEN_KEY", false, false, 0, 0, null, 62));
    }

    public final MutableLiveData<TicketsState> getNavigation2() {
        return this.navigation2;
    }
}
