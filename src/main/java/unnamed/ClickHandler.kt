/*
 * Routes a view click to one TrackDetailsFragment action, chosen by the integer type fixed at
 * construction. Each branch casts context to that fragment and calls its viewModel, passing the
 * fragment's shareable item or screen key where the action takes one. Type 7 calls the fragment's
 * onBackPressed instead.
 */
package unnamed

import android.view.View
import android.widget.EditText

class ClickHandler(
        val type: Int,
        val context: Any)
    : View.OnClickListener {
    override fun onClick(v: View) {
        // A type outside 0 to 15 matches no branch, so the click does nothing. A context that is
        // not a TrackDetailsFragment makes the cast throw ClassCastException.
        when (type) {
            0 -> (context as TrackDetailsFragment).viewModel.shareToVk((context).getShareable())
            1 -> (context as TrackDetailsFragment).viewModel.shareCurrent((context))
            2 -> (context as TrackDetailsFragment).viewModel.shareToTwitter((context).getShareable())
            3 -> (context as TrackDetailsFragment).viewModel.shareTrack((context).getShareable())
            4 -> (context as TrackDetailsFragment).viewModel.openAnotherProfile()
            5 -> (context as TrackDetailsFragment).viewModel.openLabelProfile()
            6 -> (context as TrackDetailsFragment).viewModel.shareViaLink()
            7 -> (context as TrackDetailsFragment).onBackPressed()
            8 -> (context as TrackDetailsFragment).viewModel.clearSearch()
            9 -> (context as TrackDetailsFragment).viewModel.downloadTrack()
            10 -> (context as TrackDetailsFragment).viewModel.closeScreen(context.getScreenKey())
            11 -> (context as TrackDetailsFragment).viewModel.showTrackPanel(context.getShareable(), context.getScreenKey())
            12 -> (context as TrackDetailsFragment).viewModel.showTrack(context.getShareable(), context.getScreenKey())
            13 -> (context as TrackDetailsFragment).viewModel.showOptions(context.getShareable())
            // The comment text is read when the click happens and trimmed before it is submitted.
            // The cast to EditText fails if the lookup does not return an EditText.
            14 -> (context as TrackDetailsFragment).viewModel.submitComment((context.findCachedView(ViewIds.commentEditText) as EditText).text.toString().trim())
            15 -> (context as TrackDetailsFragment).viewModel.openSearchDrawer()
        }
    }

}
