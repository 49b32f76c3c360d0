package unnamed;

import android.os.Parcelable;

/**
 * Stands in for the Facebook SDK's share item type that ShareableItemParcel implements.
 */
public interface ShareableItem extends Parcelable {
}
