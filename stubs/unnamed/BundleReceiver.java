package unnamed;

import android.os.Bundle;

/** Stand-in for Play services' measurement bundle receiver: takes the answer of a service call (null when it failed). */
public interface BundleReceiver {
    void deliver(Bundle bundle);
}
