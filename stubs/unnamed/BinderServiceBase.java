package unnamed;

import android.os.Binder;

/** Stand-in for the Play services Binder base that GooglePlayServicesGuard extends. */
public abstract class BinderServiceBase extends Binder {
}
