/*
 * Shared listener that ignores every check change.
 */
package unnamed;

import android.widget.CompoundButton;

public final class NoOpCheckedListener implements CompoundButton.OnCheckedChangeListener {

	public static final NoOpCheckedListener INSTANCE = new NoOpCheckedListener();

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

	}
}
