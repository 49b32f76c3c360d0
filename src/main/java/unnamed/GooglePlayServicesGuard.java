package unnamed;

import android.content.Context;
import android.os.Binder;

/**
 * Guards calls so that only Google Play services may make them.
 */
public final class GooglePlayServicesGuard extends BinderServiceBase {

  public final Context context;

  public GooglePlayServicesGuard(Context context) {
    this.context = context;
  }

  /**
   * Checks that the caller is Google Play services.
   *
   * @throws SecurityException if the calling UID is not Google Play services.
   */
  public final void enforceCallerIsGooglePlay() {
    if (!PlayServicesUtils.isGooglePlayServicesUid(context, Binder.getCallingUid())){
      throw new SecurityException(
          "Calling UID "
              + Binder.getCallingUid()
              + " is not Google Play services.");
    } 
  }
}
