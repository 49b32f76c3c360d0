/*
 * Parcelable subtype that adds one shared string constant, NULL.
 */
package unnamed;

import android.os.Parcelable;

public abstract interface SafeParcelable extends Parcelable {
    String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
