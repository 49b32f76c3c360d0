package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import mix.mixupload.R

/**
 * A track list (feed, genres, a playlist, the player queue): each row shows the track and whether
 * it is playing, and a tap goes to the screen's onItemClick with the track and its position.
 */
class PlaylistAdapter2(private val actions: PlaylistActions) : RecyclerView.Adapter<PlaylistAdapter2.TrackViewHolder>() {

    private val items = ArrayList<Track>()

    /**
     * The screens call notifyDataSetChanged after this.
     */
    fun submitList(list: List<Track>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
    }

    /**
     * MixPlayer's current track: its row takes the track's play state, every other row shows
     * stopped.
     */
    fun setCurrentTrack(track: Track) {
        items.forEachIndexed { i, item ->
            val state = if (item.id == track.id) track.playState else 0
            if (item.playState != state) {
                item.playState = state
                notifyItemChanged(i)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder =
        TrackViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.track_item_layout, parent, false))

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class TrackViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            view.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    actions.onPlaylistAction(items[position].id)
                }
            }
        }

        fun bind(track: Track) {
            itemView.findViewById<TextView>(ViewIds.title).text = track.title
            itemView.findViewById<TextView>(ViewIds.artistNameTextView).text = track.artistName
            itemView.findViewById<ImageView>(ViewIds.playPauseIconImageView)
                .setImageResource(if (track.playState == 2) R.drawable.pause_button else R.drawable.play_button)
            val cover = itemView.findViewById<ImageView>(ViewIds.trackCoverImageView)
            if (track.smallCoverUrl.isBlank()) {
                cover.setImageResource(R.drawable.empty_track_cover)
            } else {
                Picasso.get().load(track.smallCoverUrl).placeholder(R.drawable.empty_track_cover).into(cover)
            }
        }
    }
}
