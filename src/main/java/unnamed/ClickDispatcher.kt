/*
 * Routes a button click on the current track screen to one view-model call, chosen by the action
 * number fixed when the listener is built. The fragment's view model and, where needed, its
 * current track are read at click time, so a listener built once keeps following later track
 * changes.
 */
package unnamed

import android.view.View
import android.widget.EditText

// One listener class for the buttons of the current track screen; actionId picks the action.
class ClickDispatcher(@JvmField val actionId: Int, @JvmField val target: Any?) : View.OnClickListener {

    /**
     * Every action casts target to CurrentTrackFragment2, so any other target throws
     * ClassCastException on click. An actionId outside 0..13 throws NullPointerException.
     */
    override fun onClick(view: View) {
        // Actions that need a track read it from the fragment on each click. The others call the
        // view model with no argument, except 13, which hands over the fragment itself.
        when (this.actionId) {
            // Actions 0 and 1 pass the current track to a share call, whereas 4 and 6 call their
            // share methods without a track.
            0 -> {
                val currentTrackFragment = this.target as CurrentTrackFragment2
                currentTrackFragment.getViewModel().shareTrackTwitter(currentTrackFragment.getCurrentTrack())
                return
            }
            1 -> {
                val currentTrackFragment = this.target as CurrentTrackFragment2
                currentTrackFragment.getViewModel().shareTrackGeneric(currentTrackFragment.getCurrentTrack())
                return
            }
            2 -> {
                (this.target as CurrentTrackFragment2).getViewModel().goTolabel()
                return
            }
            3 -> {
                (this.target as CurrentTrackFragment2).getViewModel().initSoundcloudAuth()
                return
            }
            4 -> {
                (this.target as CurrentTrackFragment2).getViewModel().shareTwitter()
                return
            }
            5 -> {
                (this.target as CurrentTrackFragment2).getViewModel().shareTrackVk()
                return
            }
            6 -> {
                (this.target as CurrentTrackFragment2).getViewModel().shareGeneric()
                return
            }
            7 -> {
                val currentTrackFragment = this.target as CurrentTrackFragment2
                currentTrackFragment.getViewModel().initVkAuth(currentTrackFragment.getCurrentTrack())
                return
            }
            8 -> {
                val currentTrackFragment = this.target as CurrentTrackFragment2
                currentTrackFragment.getViewModel().initTwitterAuth(currentTrackFragment.getCurrentTrack())
                return
            }
            9 -> {
                val currentTrackFragment = this.target as CurrentTrackFragment2
                currentTrackFragment.getViewModel().onShowCommentsClick(currentTrackFragment.getCurrentTrack())
                return
            }
            // Action 10 posts a comment by reading the comment field's text, trimming surrounding
            // whitespace and sending the result; nothing here stops an empty comment from being
            // sent.
            10 -> {
                val currentTrackFragment = this.target as CurrentTrackFragment2
                val currentTrackViewModel = currentTrackFragment.getViewModel()
                // The cached view lookup is cast to EditText, so the view registered under
                // commentEditText must be one, or the click throws ClassCastException.
                val comment = (currentTrackFragment.findCachedViewById(ViewIds.commentEditText) as EditText).text.toString()
                currentTrackViewModel.addCommentSevice(TextHelpers.trim(comment).toString())
                return
            }
            11 -> {
                (this.target as CurrentTrackFragment2).getViewModel().checkFilesDownloadStatus()
                return
            }
            12 -> {
                val currentTrackFragment = this.target as CurrentTrackFragment2
                currentTrackFragment.getViewModel().loadJobs(currentTrackFragment.getCurrentTrack())
                return
            }
            // Action 13 is the one action that hands the fragment itself, not a track, to the view
            // model.
            13 -> {
                val currentTrackFragment = this.target as CurrentTrackFragment2
                currentTrackFragment.getViewModel().retweetWithTwitterSdk(currentTrackFragment)
                return
            }
            else -> throw NullPointerException()
        }
    }
}
