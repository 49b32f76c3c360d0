package unnamed;

import android.os.Parcelable;

/**
 * Stands in for the Facebook SDK's share media model (a photo or video of a share), carried
 * through parcels by the share contents.
 */
public interface ImageSource extends Parcelable {
}
