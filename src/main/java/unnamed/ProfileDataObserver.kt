package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import mix.mixupload.R

/**
 * Shows another user's page: name and picture, the friend and subscribe buttons as the page's
 * extras tell them (friend_status 0 none, 1 asks me, 2 friend, 3 asked; subscribed), and the
 * user's playlists; a tapped playlist goes through the view model, which keeps paid ones for
 * subscribers.
 */
class ProfileDataObserver(private val fragment: ProfileFragment) : Observer<ModelPayload?>, PlaylistActionListener {

    private var playlists: List<ProfilePlaylist> = emptyList()

    override fun onChanged(profile: ModelPayload?) {
        if (profile == null) return
        val viewModel = fragment.viewModel
        (fragment.findCachedView(R.id.toolbarLabel) as TextView).text = profile.title
        (fragment.findCachedView(ViewIds.userNameTextView) as TextView).text = profile.subtitle
        ViewUtils.loadImage(fragment.findCachedView(ViewIds.avatarImageView) as ImageView, profile.imageUrl, R.drawable.default_avatar)
        val friendButton = fragment.findCachedView(ViewIds.friendButton) as TextView
        friendButton.setText(
            when (profile.extras["friend_status"]) {
                "1" -> R.string.wait_confirm
                "2" -> R.string.user_info_in_friends
                "3" -> R.string.sent
                else -> R.string.user_info_to_friends
            }
        )
        friendButton.setOnClickListener { viewModel.saveUrlName(profile.deepLink) }
        val subscribeButton = fragment.findCachedView(ViewIds.toSubscriptionsButton) as TextView
        subscribeButton.setText(
            if (profile.extras["subscribed"] == "true") R.string.subscribed_button_title else R.string.subscribe_button_title
        )
        subscribeButton.setOnClickListener { viewModel.submitReport(profile.deepLink) }
        playlists = profile.tracks
        (fragment.findCachedView(ViewIds.playlistsRecyclerView) as RecyclerView).adapter =
            SubgenreAdapter(ArrayList(playlists.map { LabelPlaylist(it.name, it.url, it.isSelected) }), this)
    }

    override fun onPlaylistClicked(playlist: LabelPlaylist) {
        playlists.firstOrNull { it.url == playlist.url }?.let { fragment.viewModel.onPayItemClicked(it) }
    }
}
