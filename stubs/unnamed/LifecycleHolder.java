package unnamed;

import android.content.Intent;

/** Stand-in for Play services' LifecycleFragment: the host that Play services helpers start activities from. */
public interface LifecycleHolder {
    void startActivityForResult(Intent intent, int requestCode);
}
