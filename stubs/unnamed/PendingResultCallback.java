package unnamed;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' status callback: told the Status that a call ended with. */
public abstract class PendingResultCallback {
    public abstract void onStatus(Status status);
}
