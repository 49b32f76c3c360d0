/*
 * Click listener that picks an action by id on a ScreenController's navigator. Id 0 refreshes and
 * 1 goes back. Id 2 calls ClearCache.authorize with email and offline options when sharing is
 * allowed. Id 3 opens with the host activity, and 4 selects the current item.
 */
package unnamed

import android.app.Activity
import android.view.View

class ClickDispatcher2(private val id: Int,private val parentScreen: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // parentScreen is cast on each click, so one that is not a ScreenController fails only
        // when clicked.
        when (id) {
            0 -> (parentScreen as ScreenController).navigator.refresh()
            1 -> (parentScreen as ScreenController).navigator.goBack()
            2 -> if ((parentScreen as ScreenController).navigator.canShare()) {
                val fragmentManager = (parentScreen as ScreenController).host as Activity
                ClearCache.authorize(
                    fragmentManager,
                    arrayListOf(
                        ShareOption.EMAIL,
                        ShareOption.OFFLINE
                    )
                )
            }
            3 -> (parentScreen as ScreenController).navigator.open((parentScreen as ScreenController).host as Activity?)
            4 -> (parentScreen as ScreenController).navigator.select((parentScreen as ScreenController).selectedItem)
            else -> throw NullPointerException()
        }
    }
}
