package unnamed

import android.view.View

/** Opens the dialog asking the name of a new playlist. */
class AddPlaylistClickListener(private val fragment: BaseListFragment<*>) : View.OnClickListener {

    override fun onClick(v: View) {
        UrlNameDialog(fragment).show()
    }
}
