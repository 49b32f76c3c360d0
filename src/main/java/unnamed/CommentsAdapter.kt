/*
 * Keeps its own copy of the comments in the given order and binds each row with
 * comment_item_layout. Each update replaces the whole list, redraws every row and records whether
 * the length changed. CommentsScrollListener checks needLoadMoreComments before asking for the
 * next page.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mix.mixupload.R

/**
 * A track's comments: author, date, text and avatar. The list handed to update is the whole list
 * loaded so far; while a page changes its length, another page may follow.
 */
class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.CommentViewHolder>() {

    private val items = ArrayList<CommentUiModel>()

    private var hasMore = false

    fun update(list: List<CommentUiModel>?) {
        val comments = list ?: emptyList()
        // A change in length means the last page added rows, so another may follow; the same
        // length means the last load brought nothing new. Example: 20 rows then 40 gives true, and
        // 40 again gives false. A null list counts as empty.
        hasMore = comments.size != items.size
        items.clear()
        items.addAll(comments)
        notifyDataSetChanged()
    }

    fun needLoadMoreComments(): Boolean = hasMore

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
        CommentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.comment_item_layout, parent, false))

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(comment: CommentUiModel) {
            itemView.findViewById<TextView>(ViewIds.nameTextView).text = comment.title
            itemView.findViewById<TextView>(ViewIds.dateTextView).text = comment.date
            itemView.findViewById<TextView>(ViewIds.commentTextView).text = comment.text
            itemView.findViewById<ImageView>(ViewIds.avatarImageView).loadImage(comment.avatarUrl, R.drawable.default_avatar)
        }
    }
}
