package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the dialogs that slide up from the bottom of the screen.
 */
public abstract class BaseFragment2 extends BottomSheetDialogFragment {
}
