/*
 * Abstract TrackViewModel3 subclass that leaves to subclasses a success handler and a failure
 * handler, each given a Fragment, plus a readiness check.
 */
package unnamed;

import android.app.Application;
import androidx.fragment.app.Fragment;

public abstract class BaseBillingViewModel extends TrackViewModel3 {
   public BaseBillingViewModel(Application application) {
      super(application);
   }

   public abstract void onSuccess(Fragment event);

   public abstract void onFailure(Fragment event);
   public abstract boolean isReady();
}
