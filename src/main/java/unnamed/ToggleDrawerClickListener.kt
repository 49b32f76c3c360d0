package unnamed

import android.view.View

/**
 * The menu button of a screen opens the main drawer.
 */
class ToggleDrawerClickListener(private val fragment: BaseFragment3<*>) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.getNavigator()?.openDrawer()
    }
}
