package unnamed;

import android.app.Application;

/**
 * Subclasses handle success and failure events and report readiness through isReady.
 */
public abstract class BaseBillingViewModel extends TrackViewModel3 {
   public BaseBillingViewModel(Application application) {
      super(application);
   }

   public abstract void onSuccess(Fragment2 event);

   public abstract void onFailure(Fragment2 event);
   public abstract boolean isReady();
}
